/*
 * The row kinds of the manufacturer element list, serialized by constant name.
 */
package com.app.tgtg.model.remote.manufacturer.request

import kotlinx.serialization.Serializable

@Serializable
enum class AdapterItemType { SMALL_CARDS_CAROUSEL, ITEM_CARDS, NPS }
