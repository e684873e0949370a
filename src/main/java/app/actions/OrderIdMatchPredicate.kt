/*
 * Matches a rateable order whose orderId equals that of the owner's NPS item at index, reading
 * that item anew on each call. Both variant values compare the same way.
 */
package app.actions

import com.app.tgtg.model.remote.manufacturer.response.ManufacturerRateableOrder

class OrderIdMatchPredicate(val owner: CarouselItems, val index: Int, val variant: Int) : (ManufacturerRateableOrder) -> Boolean {

    fun matchesOrder(order: ManufacturerRateableOrder): Boolean = when (variant) {
        0 -> order.orderId == owner.npsItems[index].orderId
        else -> order.orderId == owner.npsItems[index].orderId
    }

    override fun invoke(order: ManufacturerRateableOrder): Boolean = matchesOrder(order)
}
