package app.checkout.payment

import com.app.tgtg.model.remote.item.requests.ExtendedPriceSpecificationsRequest
import com.app.tgtg.model.remote.item.requests.PriceSpecificationsRequest
import com.app.tgtg.model.remote.order.AdditionalAuthRequest
import com.app.tgtg.model.remote.order.Authorization
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.order.request.CancelOrderRequest
import com.app.tgtg.model.remote.order.request.CreateMultiPaymentRequest
import com.app.tgtg.model.remote.order.request.CreateOrderRequest
import com.app.tgtg.model.remote.order.request.CreateOrderRequestV8
import com.app.tgtg.model.remote.order.request.CreatePaymentRequest
import com.app.tgtg.model.remote.order.response.PaymentProvider
import com.app.tgtg.model.remote.payment.ExtendedPriceSpecification
import com.app.tgtg.model.remote.payment.PriceSpecifications
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import com.app.tgtg.model.remote.user.requests.DeliveryInfoRequest
import com.app.tgtg.model.remote.user.requests.UpdateUserAddressRequest
import com.app.tgtg.model.remote.user.requests.UserAddress

import api.ApiService
import app.biometric.BioMetricDao

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class PaymentRepository(
    private val bioMetricDao: BioMetricDao,
    private val apiService: ApiService
) {

    suspend fun cancelOrder(orderId: String) =
        apiService.abortOrder(orderId, CancelOrderRequest())

    suspend fun createOrder(itemId: String, quantity: Int) =
        apiService.createOrder(itemId, CreateOrderRequest(quantity))

    /**
     * A null deliveryCode is passed through unchanged.
     */
    suspend fun createOrderV8(
        itemId: String,
        quantity: Int,
        deliveryCode: String?
    ) = apiService.createOrderV8(itemId, CreateOrderRequestV8(quantity, deliveryCode))

    /**
     * This calls getBiometricsV4, while apiService.getOrderStatus is reached through
     * getOrderDetails.
     */
    suspend fun getOrderStatus(orderId: String) =
        apiService.getBiometricsV4(orderId)

    /**
     * Read from the local DAO, not the network. The remote counterpart is getBioDataRemote.
     */
    suspend fun getBioSecret(orderId: String): String {
        return bioMetricDao.getBioSecret(orderId)
    }

    suspend fun getBioDataRemote(itemId: String?) =
        apiService.getDeliveryAddressInfo(itemId)

    suspend fun getExtendedPriceSpecifications(
        itemId: String,
        quantity: Int,
        taxType: Int
    ): ExtendedPriceSpecification? {
        val response = apiService.getExtendedPriceSpecifications(
            itemId,
            ExtendedPriceSpecificationsRequest(quantity, taxType)
        )
        // A null here means the response held no value, and the caller gets no error detail with
        // it.
        return response.getOrNull()
    }

    // Loads the order address off the main thread.
    suspend fun loadUserAddressInBackground(userId: String) =
        withContext(Dispatchers.IO) {
            apiService.getOrderAddress(userId)
        }

    suspend fun getUserProfile(
        itemId: String
    ) = apiService.getBiometricsV3(itemId)

    suspend fun getOrderDetails(
        orderId: String
    ) = apiService.getOrderStatus(orderId)

    suspend fun getPaymentMethods(
        itemId: String,
        request: PaymentMethodsRequest
    ) = apiService.getPaymentMethodsForItemV1(itemId, request)

    suspend fun getPayoutInfo(
        orderId: String
    ) = apiService.getPaymentForOrder(orderId)

    /**
     * Only the order id is sent, and the second request field is always null.
     */
    suspend fun getDeliveryInfo(
        orderId: String
    ) = apiService.getDeliveryInfo(DeliveryInfoRequest(orderId, null))

    suspend fun getPaymentMethodsV2(
        itemId: String,
        request: PaymentMethodsRequest
    ) = apiService.getPaymentMethodsForItem(itemId, request)

    suspend fun getBiometricSettings(orderId: String) =
        apiService.getPayment(orderId)

    /**
     * Like the extended variant, this returns null rather than passing on the raw response.
     */
    suspend fun getPriceSpecifications(itemId: String, showDeposit: Boolean): PriceSpecifications? {
        val response = apiService.getPriceSpecifications(
            itemId,
            PriceSpecificationsRequest(showDeposit)
        )
        return response.getOrNull()
    }

    suspend fun createMultiPayment(itemId: String, baskets: List<InternationalTaxInfo>) =
        apiService.payMultiOrder(
            itemId,
            CreateMultiPaymentRequest(
                baskets
            )
        )

    suspend fun createPayment(
        itemId: String,
        authPayload: AuthorizationPayload,
        billingInfo: PaymentProvider,
        paymentMethodId: String
    ) = apiService.payOrderLegacy(
        itemId,
        CreatePaymentRequest(
            Authorization(
                authPayload,
                billingInfo,
                paymentMethodId
            )
        )
    )

    suspend fun authorizeAdditionally(
        itemId: String,
        billingInfo: PaymentProvider,
        authPayload: AuthorizationPayload
    ) = apiService.additionalAuthPayment(
        itemId,
        AdditionalAuthRequest(
            billingInfo,
            authPayload
        )
    )

    /**
     * Same request body as authorizeAdditionally, sent to additionalAuthPaymentV3 instead.
     */
    suspend fun authorizeAdditionallyV2(
        itemId: String,
        billingInfo: PaymentProvider,
        authPayload: AuthorizationPayload
    ) = apiService.additionalAuthPaymentV3(
        itemId,
        AdditionalAuthRequest(
            billingInfo,
            authPayload
        )
    )

    suspend fun getPaymentStatus(paymentId: String) = getBiometricSettings(paymentId)

    suspend fun updateUserAddress(updateRequest: UserAddress) =
        apiService.updateDeliveryAddress(
            UpdateUserAddressRequest(updateRequest)
        )

    /**
     * The address goes to validateOrderAddress as is, without the UpdateUserAddressRequest wrapper
     * that updateUserAddress uses.
     */
    suspend fun updateUserAddressById(itemId: String, updateRequest: UserAddress) =
        apiService.validateOrderAddress(itemId, updateRequest)
}
