/*
 * Supplies restart functions that redraw one order-screen section with the arguments it was first
 * drawn with. Each function keeps the activity and those arguments, ignores the incoming int, and
 * calls the matching render method on the given composer, passing the stored changed flags with
 * the lowest bit set.
 */
package orderview

import S.m_2
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import com.app.tgtg.model.remote.order.Order
import common.SystemBarInsets
import functions.ComposableFunction3

/** Re-runs renderOrderScaffold when its scope is invalidated. */
class OrderScreenRecompose(
    private val activity: ManufacturerOrderActivity,
    private val order: Order,
    private val onAction: Function0<*>,
    private val onShowDialog: Function0<*>,
    private val onShowSheet: Function0<*>,
    private val bagView: SystemBarInsets,
    private val contentSlot: ComposableFunction3,
    private val changed: Int,
    kind: Int
) : Function2<m_2, Int, Unit> {
    /**
     * The stored flags are reused with bit 1 added, so 6 becomes 7, and the passed-in value is
     * ignored.
     */
    override fun invoke(composer: m_2, ignored: Int) =
        activity.renderOrderScaffold(order, onAction, onShowDialog, onShowSheet, bagView, contentSlot, composer, changed or 1)
}

/** Re-runs a section when its scope is invalidated: kind 0 the NPS survey, 1 the order content, 2 the loadable order. */
class OrderSectionRecompose(
    private val activity: ManufacturerOrderActivity,
    private val order: Order?,
    private val changed: Int,
    private val kind: Int
) : Function2<m_2, Int, Unit> {
    /**
     * Kinds 0 and 1 need a non-null order and throw on null; any other kind passes the order to
     * renderLoadableOrder even when it is null.
     */
    override fun invoke(composer: m_2, ignored: Int) = when (kind) {
        0 -> activity.renderNpsSurvey(order!!, composer, changed or 1)
        1 -> activity.renderOrderContent(order!!, composer, changed or 1)
        else -> activity.renderLoadableOrder(order, composer, changed or 1)
    }
}
