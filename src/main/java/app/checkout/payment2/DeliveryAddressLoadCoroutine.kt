/*
 * Loads the current item's delivery address, emitting it and clearing loading, or stores the
 * failure in errors.
 */
package app.checkout.payment2

internal suspend fun AddressViewModel.loadDeliveryAddress() {
    repository.getDeliveryAddressInfo(
        itemId = currentItem?.information?.itemId
    ).onSuccess {
        deliveryAddress.emit(it)
        loading.emit(false)
    }.onFailure {
        errors.value = it
    }
}
