package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

@Serializable
class UserData(val userId: String? = null, val email: String? = null)
