/*
 * A data class pairing a category type with an item key.
 */
package analytics

import app.actions.ItemKey
import common.ItemCategoryType

data class Impression(val type: ItemCategoryType, val key: ItemKey)
