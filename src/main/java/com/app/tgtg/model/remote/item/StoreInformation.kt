package com.app.tgtg.model.remote.item

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StoreInformation(@SerialName("store_id") val storeId: String)
