package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

@Serializable
class UserData(val mobileUserLoyaltyCard: MobileUserLoyaltyCard? = null, val hasActiveOrders: Boolean = false)

/** The user's loyalty card: [stamps] collected so far. */
@Serializable
class MobileUserLoyaltyCard(val stamps: Int = 0)
