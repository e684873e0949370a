/*
 * Item card data where only itemId is required; prices, picture and brand may be missing.
 */
package com.app.tgtg.model.remote.item.response

import kotlinx.serialization.Serializable

/**
 * ItemMnuV2 is the same type under another name.
 */
typealias ItemMnuV2 = BaseItemMnuV2

@Serializable
class BaseItemMnuV2(
    val itemId: String,
    val itemName: String? = null,
    val itemPrice: Price? = null,
    val itemValue: Price? = null,
    val availableStock: Int = 0,
    val coverPicture: Picture? = null,
    val manufacturerItemProperties: ManufacturerItemProperties = ManufacturerItemProperties(),
)

@Serializable
class ManufacturerItemProperties(val brand: Brand? = null)
