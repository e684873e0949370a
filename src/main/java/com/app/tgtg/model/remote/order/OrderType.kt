/*
 * Order kinds; Order maps MANUFACTURER to an item type for tracking.
 */
package com.app.tgtg.model.remote.order

enum class OrderType { MAGICBAG, MANUFACTURER }
