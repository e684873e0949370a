package com.app.tgtg.model.remote.manufacturer.response

import com.app.tgtg.model.remote.item.response.CategoryCard
import com.app.tgtg.model.remote.item.response.ItemMnuV2
import com.app.tgtg.model.remote.manufacturer.request.AdapterItemType
import kotlinx.serialization.Serializable

/** One row of the delivery tab's element list: a category card carousel, a pair of item cards or the rating row. */
@Serializable
class ManufacturerElement(
    val elementType: AdapterItemType,
    val categoryCards: List<CategoryCard> = emptyList(),
    val wideCards: Boolean = false,
    val items: List<ItemMnuV2> = emptyList(),
)
