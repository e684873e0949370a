package com.app.tgtg.model.remote.item.response

import com.app.tgtg.model.remote.item.BasicItemInformation
import kotlinx.serialization.Serializable

@Serializable
class BasicItem(val information: BasicItemInformation, val favorite: Boolean = false)
