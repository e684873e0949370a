/*
 * Nested data for a manufacturer item: information with price, picture and manufacturer details,
 * plus state, tags, pickup interval and distance. Most fields have defaults, so sparse JSON still
 * decodes.
 */
package com.app.tgtg.model.remote.item.response

import kotlinx.serialization.Serializable

@Serializable
class ManufacturerItem(
    val information: ManufacturerItemInformation,
    val itemState: ItemState? = null,
    val itemTags: List<String>? = null,
    val pickupInterval: PickupInterval? = null,
    val distance: Double = 0.0,
)

@Serializable
class ManufacturerItemInformation(
    val itemId: String = "",
    val name: String? = null,
    val coverPicture: Picture = Picture(),
    val manufacturerInformation: ManufacturerInformation? = null,
    val displayPrice: Price? = null,
    val displayValue: Price? = null,
)

@Serializable
class ManufacturerInformation(
    val brand: Brand? = null,
    val estimatedDelivery: String? = null,
    val faqList: List<ManufacturerFaq>? = null,
)

@Serializable
class ManufacturerFaq(val question: String, val answer: String)

@Serializable
class Brand(val brandName: String? = null, val brandLogo: Picture? = null)

@Serializable
class Picture(val currentUrl: String? = null)

/**
 * A money value made of a currency code, an amount in minor units and a count of decimals; the
 * defaults give zero EUR with two decimals.
 */
@Serializable
class Price(val code: String = "EUR", val minorUnits: Int = 0, val decimals: Int = 2)

@Serializable
class PickupInterval(val start: String, val end: String)

/**
 * Item availability states, serialized by constant name.
 */
@Serializable
enum class ItemState { AVAILABLE, SOLD_OUT, INACTIVE_TODAY }
