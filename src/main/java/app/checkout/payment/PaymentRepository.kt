/*
 * Provides the checkout flow's network calls, plus one local biometric lookup, as suspend
 * functions that mostly forward their arguments to ApiService, often wrapped in request objects.
 * The class keeps no mutable state and shares only the DAO and service passed to its constructor.
 * Most methods return the service result unchanged. The two price-specification lookups unwrap it
 * with getOrNull and so can return null. Nothing here enforces an order of calls; callers supply
 * the order, item and payment ids that link them.
 */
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

/**
 * The class is open but its methods are not, so a subclass can add members but cannot override any
 * of these calls.
 */
open class PaymentRepository(
    private val bioMetricDao: BioMetricDao,
    private val apiService: ApiService
) {

    /**
     * Sends a CancelOrderRequest built with no arguments, so only the order id identifies what is
     * aborted.
     */
    suspend fun cancelOrder(orderId: String) =
        apiService.abortOrder(orderId, CancelOrderRequest())

    suspend fun createOrder(itemId: String, quantity: Int) =
        apiService.createOrder(itemId, CreateOrderRequest(quantity))

    /**
     * A null deliveryCode is passed into the request unchanged, with no default substituted here.
     */
    suspend fun createOrderV8(
        itemId: String,
        quantity: Int,
        deliveryCode: String?
    ) = apiService.createOrderV8(itemId, CreateOrderRequestV8(quantity, deliveryCode))

    suspend fun getBiometricsV4(paymentId: String) =
        apiService.getBiometricsV4(paymentId)

    /**
     * Read from the local DAO, not the network.
     */
    suspend fun getBioSecret(orderId: String): String {
        return bioMetricDao.getBioSecret(orderId)
    }

    /**
     * itemId may be null and is forwarded as is.
     */
    suspend fun getDeliveryAddressInfo(itemId: String?) =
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
        // Callers get null rather than the response wrapper whenever getOrNull yields no value, so
        // they must handle a missing specification.
        return response.getOrNull()
    }

    // Loads the order address off the main thread.
    suspend fun loadUserAddressInBackground(userId: String) =
        withContext(Dispatchers.IO) {
            // Only this method switches dispatcher; every other call runs on the caller's
            // coroutine context.
            apiService.getOrderAddress(userId)
        }

    suspend fun getBiometricsV3(
        paymentId: String
    ) = apiService.getBiometricsV3(paymentId)

    suspend fun getOrderDetails(
        orderId: String
    ) = apiService.getOrderStatus(orderId)

    suspend fun getPaymentMethods(
        itemId: String,
        request: PaymentMethodsRequest
    ) = apiService.getPaymentMethodsForItemV1(itemId, request)

    suspend fun getPaymentForOrder(
        orderId: String
    ) = apiService.getPaymentForOrder(orderId)

    /**
     * Only the item id is sent, and the second request field is always null.
     */
    suspend fun getDeliveryInfo(
        itemId: String
    ) = apiService.getDeliveryInfo(DeliveryInfoRequest(itemId, null))

    /**
     * Takes the same arguments as getPaymentMethods but calls getPaymentMethodsForItem instead of
     * getPaymentMethodsForItemV1.
     */
    suspend fun getPaymentMethodsV2(
        itemId: String,
        request: PaymentMethodsRequest
    ) = apiService.getPaymentMethodsForItem(itemId, request)

    suspend fun getPayment(paymentId: String) =
        apiService.getPayment(paymentId)

    suspend fun getPriceSpecifications(itemId: String, showDeposit: Boolean): PriceSpecifications? {
        val response = apiService.getPriceSpecifications(
            itemId,
            PriceSpecificationsRequest(showDeposit)
        )
        return response.getOrNull()
    }

    /**
     * The baskets list goes into the request as given, with no check here for an empty list.
     */
    suspend fun createMultiPayment(orderId: String, baskets: List<InternationalTaxInfo>) =
        apiService.payMultiOrder(
            orderId,
            CreateMultiPaymentRequest(
                baskets
            )
        )

    /**
     * Nests the payload, provider and method id in an Authorization inside a CreatePaymentRequest
     * and sends it through payOrderLegacy.
     */
    suspend fun createPayment(
        orderId: String,
        authPayload: AuthorizationPayload,
        paymentProvider: PaymentProvider,
        paymentMethodId: String
    ) = apiService.payOrderLegacy(
        orderId,
        CreatePaymentRequest(
            Authorization(
                authPayload,
                paymentProvider,
                paymentMethodId
            )
        )
    )

    suspend fun authorizeAdditionally(
        itemId: String,
        paymentProvider: PaymentProvider,
        authPayload: AuthorizationPayload
    ) = apiService.additionalAuthPayment(
        itemId,
        AdditionalAuthRequest(
            paymentProvider,
            authPayload
        )
    )

    /**
     * Builds the same AdditionalAuthRequest as authorizeAdditionally and differs only in calling
     * additionalAuthPaymentV3.
     */
    suspend fun authorizeAdditionallyV2(
        itemId: String,
        paymentProvider: PaymentProvider,
        authPayload: AuthorizationPayload
    ) = apiService.additionalAuthPaymentV3(
        itemId,
        AdditionalAuthRequest(
            paymentProvider,
            authPayload
        )
    )

    /**
     * Delegates to getPayment, so both names make the identical request.
     */
    suspend fun getPaymentStatus(paymentId: String) = getPayment(paymentId)

    suspend fun updateUserAddress(userAddress: UserAddress) =
        apiService.updateDeliveryAddress(
            UpdateUserAddressRequest(userAddress)
        )

    /**
     * Unlike updateUserAddress, this passes the UserAddress unwrapped, together with the order id,
     * to validateOrderAddress.
     */
    suspend fun updateUserAddressById(orderId: String, userAddress: UserAddress) =
        apiService.validateOrderAddress(orderId, userAddress)
}
