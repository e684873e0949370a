package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

@Serializable
class UserData(
    val userId: String? = null,
    val email: String? = null,
    val mobileUserLoyaltyCard: MobileUserLoyaltyCard? = null,
    val hasActiveOrders: Boolean = false,
)

/** The user's loyalty card: [stamps] collected so far. */
@Serializable
class MobileUserLoyaltyCard(val stamps: Int = 0)
