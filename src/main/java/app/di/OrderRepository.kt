package app.di

import api.ApiService
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.order.Order

/** Orders and their invitations over the backend; holds the latest copy of each order it is given. */
class OrderRepository(private val api: ApiService) {
    val orders = HashMap<String, Order>()
    val briefOrders = HashMap<String, BriefOrder>()

    suspend fun getOrder(orderId: String) = api.getOrder(orderId).map { it.order }

    suspend fun fetchOrder(orderId: String) = getOrder(orderId)

    fun updateOrder(order: Order) {
        orders[order.orderId] = order
    }

    suspend fun acceptInvitation(externalId: String) = api.acceptInvitation(externalId)

    /** The invitation of an order, or null when the order has none. */
    suspend fun fetchInvitationByOrderId(orderId: String) = api.getInvitationByOrder(orderId)

    suspend fun getInvitation(id: String) = fetchInvitationByOrderId(id)

    /** The invitation of an accepted order; an order without one fails. */
    suspend fun refreshInvitation(orderId: String) = fetchInvitationByOrderId(orderId).mapCatching { it!! }
}
