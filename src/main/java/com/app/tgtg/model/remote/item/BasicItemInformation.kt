package com.app.tgtg.model.remote.item

import kotlinx.serialization.Serializable

@Serializable
class BasicItemInformation(val itemId: String, val name: String = "", val description: String = "") {
    /** The JVM name of the id getter in the decompiled callers. */
    val itemId_hq5rSXc: String get() = itemId
}
