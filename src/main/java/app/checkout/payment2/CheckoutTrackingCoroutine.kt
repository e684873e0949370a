/*
 * Picks the payment method to preselect at checkout and sends the checkout-screen analytics event.
 * The first `when` fills `selectedPaymentMethod` and `hasDefaultPaymentMethod`. The tracking block
 * then reads that flag, along with `selectedPaymentMethodFlow`, to build the event and a user
 * property. `checkoutTracked` keeps the event to one send.
 */
package app.checkout.payment2

import com.app.tgtg.model.remote.item.response.ItemType
import com.app.tgtg.model.remote.order.response.ProviderType
import com.app.tgtg.model.remote.payment.PaymentMethods
import tracking.EventAction
import tracking.EventParamKey

internal fun AddressViewModel.trackCheckout(
    paymentCollection: List<PaymentMethods>,
    actualDefaultMethod:PaymentMethods?,
    actualSavedMethod:PaymentMethods?,
    hasDefaultOrSaved:Boolean,
    actualSavedPaymentSetup:PaymentMethods,
    pendingSavedMethod: PaymentMethods?
){
    // Sources are tried in this order, and only the first match is used. If none matches, neither
    // `selectedPaymentMethod` nor `hasDefaultPaymentMethod` is changed, so the flag keeps its
    // earlier value.
    when {
        paymentCollection.isNotEmpty() -> {
            selectedPaymentMethod.value = (paymentCollection[0])
            hasDefaultPaymentMethod = true
        }
        actualDefaultMethod != null -> {
            selectedPaymentMethod.value = (actualDefaultMethod)
            hasDefaultPaymentMethod = true
        }
        actualSavedMethod != null -> {
            selectedPaymentMethod.value = (actualSavedMethod)
            hasDefaultPaymentMethod = true
        }
        hasDefaultOrSaved -> {
            selectedPaymentMethod.value = (actualSavedPaymentSetup)
            hasDefaultPaymentMethod = true
        }
        pendingSavedMethod != null -> {
            selectedPaymentMethod.value = (pendingSavedMethod)
            hasDefaultPaymentMethod = true
        }
    }

    //Checkout tracking
    if (!checkoutTracked && checkoutItem != null) {
        // This block runs only while `checkoutItem` is set. It sets `checkoutTracked` at its end,
        // so later calls skip it.
        val item = currentItem()

        // The config flag `showCardIssueWarning` is what gets sent under `THREE_DS_ERROR_MESSAGE`.
        val is3DSError = configRepository.getConfig().showCardIssueWarning
        // With no current item, the id fields are sent as empty strings and the stock as 0.
        val itemId = item?.information?.itemId ?: ""
        val storeId = item?.store?.storeId ?: ""
        val availableStock = item?.itemsAvailable ?: 0

        val hasPurchaseLimit: Boolean =
            item?.userPurchaseLimit != 0 //hasPurchaseLimit => purchaseLimit != 0
        // This is sent as true or as null, never as false.
        val isSavedPaymentMethod =
            if (selectedPaymentMethodFlow.value?.providerType == ProviderType.ADYEN_SAVED_PAYMENT) true else null
        // Method and provider stay null when nothing is selected in the flow, and the null values
        // remain as entries in the map.
        val paymentMethod = if (selectedPaymentMethodFlow.value?.paymentType != null) selectedPaymentMethodFlow.value?.paymentType?.name else null
        val paymentProvider = if (selectedPaymentMethodFlow.value != null) selectedPaymentMethodFlow.value?.paymentProvider else null
        val itemType = item?.itemTypeForTrackingValue()

        val eventData = hashMapOf<EventParamKey, Any?>(
            EventParamKey.AVAILABLE_STOCK to availableStock,
            EventParamKey.HAS_PURCHASE_LIMIT to hasPurchaseLimit,
            EventParamKey.HAS_DEFAULT_PAYMENT_METHOD to hasDefaultPaymentMethod,
            EventParamKey.IS_SAVED_PAYMENT_METHOD to isSavedPaymentMethod,
            EventParamKey.PAYMENT_METHOD to paymentMethod,
            EventParamKey.PAYMENT_PROVIDER to paymentProvider,
            EventParamKey.THREE_DS_ERROR_MESSAGE to is3DSError,
            EventParamKey.ITEM_ID to itemId,
            EventParamKey.STORE_ID to storeId,
            EventParamKey.ITEM_TYPE to itemType
        )
        // `ADDRESS_PREFILLED` is added only for manufacturer items, and only when
        // `addressPrefilled` is not null. Otherwise the key is absent.
        if (item?.itemType == ItemType.MANUFACTURER) {
            this.addressPrefilled?.let { eventData[EventParamKey.ADDRESS_PREFILLED] = it }
        }
        eventTracker.trackEvent(
            EventAction.SCREEN_CHECKOUT,
            eventData
        )

        // The user property is the inverse of the flag set by the selection above.
        eventTracker.setProperties(mapOf(
            EventParamKey.NO_DEFAULT_OR_SAVED_PAYMENT_METHOD to !hasDefaultPaymentMethod
        ))
        checkoutTracked = true
    }
}
