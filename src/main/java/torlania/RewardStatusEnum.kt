package torlania

/** A reward's status as the server names it; the screens choose their texts by this order. */
enum class RewardStatusEnum { ACTIVE, REDEEMED, EXPIRED }
