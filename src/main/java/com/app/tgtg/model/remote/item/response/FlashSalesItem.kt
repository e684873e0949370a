/*
 * Flash sale entry that holds only the item id.
 */
package com.app.tgtg.model.remote.item.response

import kotlinx.serialization.Serializable

@Serializable
class FlashSalesItem(val itemId: String)
