/*
 * Runs loadPriceSpecifications in the given scope and awaits it, then stores the result and emits
 * its available voucher amount. It updates maxQuantity only when a result exists, then applies
 * price updates and clears loading.
 */
package app.checkout.payment2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun AddressViewModel.loadPriceSpecification(viewModelScope: CoroutineScope) {
    viewModelScope.async {
        loadPriceSpecifications()
    }.apply {
        extendedPriceSpecification = await()
        priceFlow.emit(extendedPriceSpecification?.totalVoucherAmountAvailable)
        extendedPriceSpecification?.let {
            maxQuantity = it.maxItemQuantityCount
        }
        applyPriceUpdates()
    }
    loading.emit(false)
}
