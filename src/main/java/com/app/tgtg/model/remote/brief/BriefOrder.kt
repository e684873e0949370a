/*
 * Builds the brief form of a full Order; its store and item details sit in small nullable holder
 * classes.
 */
package com.app.tgtg.model.remote.brief

import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState

/** The short form of an order that the order lists keep. */
class BriefOrder(
    val orderId: String, val userId: String?, val state: OrderState,
    val briefStoreInfo: BriefStoreInfo? = null, val briefItemInfo: BriefItemInfo? = null,
) {
    companion object {
        /**
         * Copies the order's id, state and item id; the user id comes from the caller and
         * briefStoreInfo stays null.
         */
        fun orderToBriefOrder(userId: String?, order: Order) = BriefOrder(order.orderId, userId, order.state, briefItemInfo = BriefItemInfo(order.itemId))
    }
}

class BriefStoreInfo(val storeDisplayName: String?)

class BriefItemInfo(val itemId: String?)
