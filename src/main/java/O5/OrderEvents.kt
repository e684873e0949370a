package O5

import com.app.tgtg.model.remote.order.Order

/** The order details panel's events: open [order], open its invitation, or the user's answer to a confirmation. */
class OrderEvent(val order: Order)

class InvitationOrderEvent(val order: Order)

class ConfirmEvent(val confirmed: Boolean)
