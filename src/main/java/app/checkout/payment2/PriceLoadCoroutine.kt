/*
 * Sets loading, then fetches the extended price specification for the current item's id, quantity
 * and tax type.
 */
package app.checkout.payment2

import com.app.tgtg.model.remote.payment.ExtendedPriceSpecification

suspend fun AddressViewModel.loadPriceSpecifications(): ExtendedPriceSpecification? {
    loading.emit(true)
    // The !! throws if currentItem is null.
    val itemId = currentItem!!.information.itemId
    return repository.getExtendedPriceSpecifications(
        itemId = itemId,
        quantity = quantity,
        taxType = taxType,
    )
}
