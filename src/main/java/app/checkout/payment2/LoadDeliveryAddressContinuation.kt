/*
 * Fetches delivery info for the current item, records whether a default address exists and emits
 * that address, which may be null. Request failures go to errorState instead.
 */
package app.checkout.payment2

internal class LoadDeliveryAddressContinuation(private val viewModel: CheckoutViewModel) {
    suspend fun run() {
        viewModel.loadingState.emit(true)
        // Throws if there is no current item.
        val itemId = viewModel.currentItem()!!.information.itemId
        val result = viewModel.paymentRepository.getDeliveryInfo(itemId)
        val error = result.exceptionOrNull()
        if (error == null) {
            val deliveryInfo = result.getOrNull()
            viewModel.hasDefaultDeliveryAddress = deliveryInfo?.defaultDeliveryAddress != null
            viewModel.deliveryAddressState.emit(deliveryInfo?.defaultDeliveryAddress)
            viewModel.loadingState.emit(false)
        }
        if (error != null) {
            viewModel.errorState().emit(error)
        }
    }
}
