package com.app.tgtg.model.remote.brief

import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState

/** The short form of an order that the order lists keep. */
class BriefOrder(val orderId: String, val userId: String?, val state: OrderState) {
    companion object {
        fun orderToBriefOrder(userId: String?, order: Order) = BriefOrder(order.orderId, userId, order.state)
    }
}
