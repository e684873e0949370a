/*
 * Enum with a single constant, DELIVERY_CATEGORY_ITEM, and no other values.
 */
package common

enum class ItemCategoryType { DELIVERY_CATEGORY_ITEM }
