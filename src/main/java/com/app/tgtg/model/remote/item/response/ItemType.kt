/*
 * Two item types; Order maps its order type onto these for tracking.
 */
package com.app.tgtg.model.remote.item.response

enum class ItemType { MAGIC_BAG, MANUFACTURER }
