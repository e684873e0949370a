/*
 * Declares the app's remote HTTP endpoints as suspend functions for Retrofit, so a Retrofit
 * instance built elsewhere can generate the implementation. On each method, the annotation gives
 * the HTTP method and a path that is resolved against that instance's base URL. @Path values fill
 * the braces, @Body objects are serialized by the configured converter, and @Header values become
 * request headers. Nearly every result is declared as NetworkResponse, which a call adapter
 * registered on that instance has to produce. The interface holds no state and imposes no call
 * order; flows such as create, pay and then poll status are sequenced by its callers.
 */
package api

import network.NetworkResponse

import com.app.tgtg.model.remote.AppSettings
import com.app.tgtg.model.remote.CharityPickupDocumentResponse
import com.app.tgtg.model.remote.EnvironmentListResult
import com.app.tgtg.model.remote.StoreLocationListResult
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.UserSettings
import com.app.tgtg.model.remote.badge.request.UserBadgeDetailsRequest
import com.app.tgtg.model.remote.badge.response.UserBadgeDetailsResponse
import com.app.tgtg.model.remote.badge.response.UserBadgesResponse
import com.app.tgtg.model.remote.discover.request.DiscoverAllBucketsRequest
import com.app.tgtg.model.remote.discover.request.DiscoverSingleBucketRequest
import com.app.tgtg.model.remote.discover.response.DiscoverAllBucketsResponse
import com.app.tgtg.model.remote.discover.response.DiscoverSingleBucketResponse
import com.app.tgtg.model.remote.hiddenstores.request.RemoveHiddenStoreRequest
import com.app.tgtg.model.remote.hiddenstores.request.UnlockHiddenStoreRequest
import com.app.tgtg.model.remote.hiddenstores.response.RemoveHiddenStoreResponse
import com.app.tgtg.model.remote.hiddenstores.response.UnlockHiddenStoreResponse
import com.app.tgtg.model.remote.invitation.Invitation
import com.app.tgtg.model.remote.invitation.InvitationFromDeeplinkResponse
import com.app.tgtg.model.remote.invitation.requests.FulfillmentRequest
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.requests.ConsentScreenEventRequest
import com.app.tgtg.model.remote.item.requests.ExtendedPriceSpecificationsRequest
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.requests.PriceSpecificationsRequest
import com.app.tgtg.model.remote.item.requests.RecommendationsListRequest
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.model.remote.item.requests.TrackingEventsRequest
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.ListItemResponse
import com.app.tgtg.model.remote.manufacturer.request.ManufacturerItemsRequest
import com.app.tgtg.model.remote.manufacturer.request.ManufacturerItemsV2Request
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerItemsResponse
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerItemsV2Response
import com.app.tgtg.model.remote.mapService.GeoLocation
import com.app.tgtg.model.remote.mapService.request.LocationRequest
import com.app.tgtg.model.remote.mapService.request.MapClustersRequest
import com.app.tgtg.model.remote.mapService.response.MapClustersResponse
import com.app.tgtg.model.remote.mapService.response.ReverseLookupResponse
import com.app.tgtg.model.remote.mapService.response.SearchLocationResponse
import com.app.tgtg.model.remote.mystore.response.MyStoreOnboardingSettingsResponse
import com.app.tgtg.model.remote.order.AdditionalAuthRequest
import com.app.tgtg.model.remote.order.OrderInfo
import com.app.tgtg.model.remote.order.OrderListMonthlyResult
import com.app.tgtg.model.remote.order.OrderListResult
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.OrderResult
import com.app.tgtg.model.remote.order.Payments
import com.app.tgtg.model.remote.order.RedeemResponse
import com.app.tgtg.model.remote.order.request.CancelOrderRequest
import com.app.tgtg.model.remote.order.request.CreateMultiPaymentRequest
import com.app.tgtg.model.remote.order.request.CreateOrderRequest
import com.app.tgtg.model.remote.order.request.CreateOrderRequestV8
import com.app.tgtg.model.remote.order.request.CreatePaymentRequest
import com.app.tgtg.model.remote.order.request.ListOrdersRequest
import com.app.tgtg.model.remote.order.request.OrderConfirmedEmailRequest
import com.app.tgtg.model.remote.order.request.WouldBuyAgainRequest
import com.app.tgtg.model.remote.order.response.AbortOrderResponse
import com.app.tgtg.model.remote.order.response.CancelOrderResponse
import com.app.tgtg.model.remote.order.response.CreateOrderResponse
import com.app.tgtg.model.remote.order.response.LegacyPaymentResponse
import com.app.tgtg.model.remote.order.response.PaymentResponse
import com.app.tgtg.model.remote.payment.ExtendedPriceSpecification
import com.app.tgtg.model.remote.payment.PriceSpecifications
import com.app.tgtg.model.remote.payment.SavedPaymentMethodsResponse
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import com.app.tgtg.model.remote.payment.response.BiometricsResponse
import com.app.tgtg.model.remote.payment.response.DeleteCardResponse
import com.app.tgtg.model.remote.payment.response.PaymentMethodsResponse
import com.app.tgtg.model.remote.privacy.DeleteUserRequest
import com.app.tgtg.model.remote.privacy.ExportUserRequest
import com.app.tgtg.model.remote.profile.response.ProfilePageResponse
import com.app.tgtg.model.remote.specialrewards.response.SpecialRewardsResponse
import com.app.tgtg.model.remote.store.requests.StoreRequest
import com.app.tgtg.model.remote.support.request.BusinessSupportRequest
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import com.app.tgtg.model.remote.support.response.ConsumerRefundChoiceRequest
import com.app.tgtg.model.remote.support.response.ConsumerSupportResponse
import com.app.tgtg.model.remote.support.response.RefundResponse
import com.app.tgtg.model.remote.support.response.SupportPictureUploadResponse
import com.app.tgtg.model.remote.token.PushToken
import com.app.tgtg.model.remote.user.requests.AuthByRequestPinRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestPollingIdRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestTokenRequest
import com.app.tgtg.model.remote.user.requests.DeliveryAddressInfoResponse
import com.app.tgtg.model.remote.user.requests.DeliveryInfoRequest
import com.app.tgtg.model.remote.user.requests.DirectWebToAppLoginRequest
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.model.remote.user.requests.EmailChangeRequest
import com.app.tgtg.model.remote.user.requests.LoginByThirdPartyRequest
import com.app.tgtg.model.remote.user.requests.RedeemOrderRequest
import com.app.tgtg.model.remote.user.requests.SignUpByEmailRequest
import com.app.tgtg.model.remote.user.requests.SignUpByThirdPartyRequest
import com.app.tgtg.model.remote.user.requests.UpdateUserAddressRequest
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.app.tgtg.model.remote.user.requests.UserDemographicsUpdate
import com.app.tgtg.model.remote.user.requests.UserReferralUpdateAcceptanceStateRequest
import com.app.tgtg.model.remote.user.response.Co2eSavedResponse
import com.app.tgtg.model.remote.user.response.DeliveryInfoResponse
import com.app.tgtg.model.remote.user.response.EmailAuthenticateResponse
import com.app.tgtg.model.remote.user.response.EmailSignupResponse
import com.app.tgtg.model.remote.user.response.EmailStatusResponse
import com.app.tgtg.model.remote.user.response.LoginResponse
import com.app.tgtg.model.remote.user.response.MePageResponse
import com.app.tgtg.model.remote.user.response.MoneySavedResponse
import com.app.tgtg.model.remote.user.response.PushNotificationSettingsRequestResponse
import com.app.tgtg.model.remote.user.response.StartupResponse
import com.app.tgtg.model.remote.user.response.UserAddressValidationResponse
import com.app.tgtg.model.remote.user.response.UserReferralResponse
import com.app.tgtg.model.remote.user.response.charity.CharityHomeResponse
import com.app.tgtg.model.remote.voucher.request.AddVoucherRequest
import com.app.tgtg.model.remote.voucher.response.AddNewVoucherResponse
import com.app.tgtg.model.remote.voucher.response.BasicVoucherList
import com.app.tgtg.model.remote.voucher.response.VoucherDetailsResponse
import com.app.tgtg.model.remote.voucher.response.VoucherFilterResponse
import com.app.tgtg.model.remote.widgets.response.FavouriteWidgetResponse

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Almost every endpoint is a POST, including reads that send no body; only getStoreLocationList
 * and getEnvironmentList use GET. Match the method the server expects rather than choosing GET
 * because a call only reads.
 */
interface ApiService {

    /**
     * Unlike the other auth calls, this one returns an EmailAuthenticateResponse, not a
     * LoginResponse. The LoginResponse-typed calls are authByRequestToken, authByRequestPollingId,
     * authByRequestPin, loginByDirectWebToAppToken, loginByThirdParty and signUpByThirdParty.
     */
    @POST("api/auth/v4/authByEmail")
    suspend fun authByEmail(
        @Body data: EmailAuthenticateRequest
    ): NetworkResponse<EmailAuthenticateResponse>

    /**
     * Returns the same LoginResponse type as the polling-id and PIN variants; only the request
     * body type differs.
     */
    @POST("api/auth/v4/authByRequestToken")
    suspend fun authByRequestToken(
        @Body data: AuthByRequestTokenRequest
    ): NetworkResponse<LoginResponse>

    /**
     * Shares its LoginResponse result with authByRequestToken, so callers can handle both through
     * one code path.
     */
    @POST("api/auth/v4/authByRequestPollingId")
    suspend fun authByRequestPollingId(
        @Body data: AuthByRequestPollingIdRequest
    ): NetworkResponse<LoginResponse>

    /**
     * Sends a UserBadgeDetailsRequest body, whereas getUserBadges posts to the parent path
     * api/user/badge with no body at all.
     */
    @POST("api/user/badge/getBadge")
    suspend fun getUserBadgeDetails(
        @Body data: UserBadgeDetailsRequest
    ): NetworkResponse<UserBadgeDetailsResponse>

    @POST("api/discover/v1/")
    suspend fun discoverAllBuckets(
        @Body data: DiscoverAllBucketsRequest,
        @Header("X-TimezoneOffset") timezoneOffset: String?,
        @Header("X-24HourFormat") timeFormat: String?
    ): NetworkResponse<DiscoverAllBucketsResponse>

    @POST("api/support/v2/consumer/{supportRequestId}/confirm")
    suspend fun confirmConsumerSupportRequest(
        @Path(value = "supportRequestId", encoded = true) supportRequestId: String?,
    ): NetworkResponse<ResponseBody>

    /**
     * The trailing slash is part of the resolved URL. Calling api/support/v2/consumer without it
     * is a different path to the server.
     */
    @POST("api/support/v2/consumer/")
    suspend fun createConsumerSupportRequest(
        @Body request: ConsumerSupportRequest
    ): NetworkResponse<ConsumerSupportResponse>

    /**
     * A POST with no body; the response type alone describes what comes back.
     */
    @POST("api/user/v2/mePage")
    suspend fun getMePage(): NetworkResponse<MePageResponse>

    /**
     * The user id travels twice over: once in the path, raw because of encoded = true, and once as
     * the DeleteUserRequest body. exportUserData follows the same shape.
     */
    @POST("api/gdpr/v1/{userId}/deleteUser")
    suspend fun deleteUser(
        @Path(value = "userId", encoded = true) userId: String,
        @Body data: DeleteUserRequest
    ): NetworkResponse<ResponseBody>

    /**
     * Takes a request object rather than a path id; removeHiddenStore mirrors this with its own
     * request and response types.
     */
    @POST("api/hiddenstore/v2/unlock")
    suspend fun unlockHiddenStore(
        @Body request: UnlockHiddenStoreRequest
    ): NetworkResponse<UnlockHiddenStoreResponse>

    /**
     * Returns the same BasicVoucherList type as getActiveVouchers, so one list renderer can serve
     * both.
     */
    @POST("api/voucher/v4/used")
    suspend fun getUsedVouchers(): NetworkResponse<BasicVoucherList>

    /**
     * Same OrderListResult family as listOrdersMonthly but with no request body, so the server
     * decides which orders count as active.
     */
    @POST("api/order/v7/active")
    suspend fun getActiveOrders(): NetworkResponse<OrderListResult>

    /**
     * Uses the v7 order API, while cancelOrder and abortOrder use v8. The id is inserted
     * unescaped, so it must already be URL-safe.
     */
    @POST("api/order/v7/{orderId}/redeem")
    suspend fun redeemOrder(
        @Path(value = "orderId", encoded = true) orderId: String,
        @Body redeemOrderRequest: RedeemOrderRequest
    ): NetworkResponse<RedeemResponse>

    /**
     * cancelOrder and abortOrder take the same CancelOrderRequest body. They differ only in the
     * final path segment and in the response type, CancelOrderResponse versus AbortOrderResponse.
     */
    @POST("api/order/v8/{orderId}/cancel")
    suspend fun cancelOrder(
        @Path(value = "orderId", encoded = true) orderId: String,
        @Body cancelOrderRequest: CancelOrderRequest
    ): NetworkResponse<CancelOrderResponse>

    /**
     * Reuses CancelOrderRequest as its body, so any field added to that class is sent by both the
     * cancel and abort calls.
     */
    @POST("api/order/v8/{orderId}/abort")
    suspend fun abortOrder(
        @Path(value = "orderId", encoded = true) orderId: String,
        @Body cancelOrderRequest: CancelOrderRequest
    ): NetworkResponse<AbortOrderResponse>

    /**
     * Returns the resulting Invitation, as createOrEnableInvitation, acceptInvitation,
     * fulfillInvitation and regretInvitation also do.
     */
    @POST("api/invitation/v1/{invitationId}/disable")
    suspend fun disableInvitation(
        @Path(value = "invitationId", encoded = true) invitationId: String,
    ): NetworkResponse<Invitation>

    @POST("api/voucher/v4/active")
    suspend fun getActiveVouchers(): NetworkResponse<BasicVoucherList>

    /**
     * The response body is declared as raw ResponseBody, so nothing is parsed from it.
     */
    @POST("api/app/v1/savePushToken")
    suspend fun savePushToken(
        @Body pushToken: PushToken
    ): NetworkResponse<ResponseBody>

    @POST("api/voucher/v4/{voucherId}")
    suspend fun getVoucherDetails(
        @Path(value = "voucherId", encoded = true) voucherId: String?
    ): NetworkResponse<VoucherDetailsResponse>

    /**
     * Takes no parameters; the server identifies the user from the request itself.
     */
    @POST("api/user/v2/getEmailStatus")
    suspend fun getEmailStatus(): NetworkResponse<EmailStatusResponse>

    /**
     * The path segment is named receiptId, although it sits where the other order v7 calls put
     * orderId. The body carries the OrderConfirmedEmailRequest.
     */
    @POST("api/order/v7/{receiptId}/sendOrderConfirmedEmail")
    suspend fun sendOrderConfirmedEmail(
        @Path(value = "receiptId", encoded = true) receiptId: String?,
        @Body data: OrderConfirmedEmailRequest
    ): NetworkResponse<ResponseBody>

    /**
     * The counterpart to unlockHiddenStore under the same api/hiddenstore/v2 prefix.
     */
    @POST("api/hiddenstore/v2/remove")
    suspend fun removeHiddenStore(
        @Body request: RemoveHiddenStoreRequest
    ): NetworkResponse<RemoveHiddenStoreResponse>

    /**
     * Reads the settings into the same PushNotificationSettingsRequestResponse type that
     * updatePushNotificationSettings both sends and receives.
     */
    @POST("api/user/v2/getPushNotificationSettings")
    suspend fun getPushNotificationSettings(): NetworkResponse<PushNotificationSettingsRequestResponse>

    /**
     * Version 1 of the manufacturer item list; getManufacturerItemsV2 uses different request and
     * response types, so the two are not interchangeable.
     */
    @POST("api/manufactureritem/v1/")
    suspend fun getManufacturerItems(
        @Body data: ManufacturerItemsRequest
    ): NetworkResponse<ManufacturerItemsResponse>

    /**
     * The trailing slash is kept, as in the v1 call.
     */
    @POST("api/manufactureritem/v2/")
    suspend fun getManufacturerItemsV2(
        @Body data: ManufacturerItemsV2Request
    ): NetworkResponse<ManufacturerItemsV2Response>

    /**
     * A path that starts with "/" is resolved from the host root. Any path prefix in the base URL
     * is dropped, unlike the relative "api/..." paths. getCharityHome, passOnCharityItem,
     * redeemSpecialReward and getStoreLocationList behave the same way.
     */
    @POST("/api/user/rewards")
    suspend fun getTorlaNia(): NetworkResponse<SpecialRewardsResponse>

    /**
     * Root-relative path, so it ignores any base URL path prefix.
     */
    @POST("/api/charity/v1/home")
    suspend fun getCharityHome(): NetworkResponse<CharityHomeResponse>

    /**
     * Unlike most path parameters here, this one is not marked encoded, so Retrofit
     * percent-encodes it. For example, "a/b" is sent as a%2Fb and stays one segment.
     */
    @POST("/api/charity/v1/{itemId}/passOn")
    suspend fun passOnCharityItem(
        @Path(value = "itemId") itemId: String,
    ): NetworkResponse<ResponseBody>

    /**
     * Returns a response object wrapping the document location rather than the document itself.
     */
    @POST("api/order/v7/{orderId}/charityPickupDocumentUrl")
    suspend fun getCharityPickupDocumentUrl(
        @Path(value = "orderId", encoded = true) orderId: String,
    ): NetworkResponse<CharityPickupDocumentResponse>

    /**
     * The order id sits in the path and the WouldBuyAgainRequest goes in the body.
     */
    @POST("api/order/v7/{orderId}/wouldBuyAgain")
    suspend fun markWouldBuyAgain(
        @Path(value = "orderId", encoded = true) orderId: String,
        @Body wouldBuyAgainRequest: WouldBuyAgainRequest
    ): NetworkResponse<ResponseBody>

    /**
     * Shares the root-relative /api/user/rewards prefix with getTorlaNia. Its rewardId is
     * percent-encoded because encoded is not set.
     */
    @POST("/api/user/rewards/{rewardId}/redeem")
    suspend fun redeemSpecialReward(
        @Path(value = "rewardId") rewardId: String,
    ): NetworkResponse<ResponseBody>

    /**
     * Posts with no body; all input comes from whatever headers the HTTP client adds.
     */
    @POST("api/app/v1/onStartup")
    suspend fun getStartupInfo(): NetworkResponse<StartupResponse>

    /**
     * Returns the same UserAddressValidationResponse as validateOrderAddress, so address
     * validation results can be handled the same way.
     */
    @POST("api/user/v2/updateDeliveryAddress")
    suspend fun updateDeliveryAddress(
        @Body userAddress: UpdateUserAddressRequest
    ): NetworkResponse<UserAddressValidationResponse>

    /**
     * The item id is inserted raw, and a null id makes Retrofit throw before any request is sent.
     */
    @POST("api/user/favorite/v1/{itemId}/update")
    suspend fun updateFavorite(
        @Path(value = "itemId", encoded = true) itemId: String?,
        @Body data: SetFavoriteRequest
    ): NetworkResponse<ResponseBody>

    /**
     * The same type is used as body and result, so the reply can replace the locally held settings
     * directly.
     */
    @POST("api/user/v2/updatePushNotificationSettings")
    suspend fun updatePushNotificationSettings(
        @Body data: PushNotificationSettingsRequestResponse
    ): NetworkResponse<PushNotificationSettingsRequestResponse>

    /**
     * Sends a UserData and receives a UserData back.
     */
    @POST("api/user/v2/update")
    suspend fun updateUser(
        @Body data: UserData
    ): NetworkResponse<UserData>

    /**
     * The body is UserReferralUpdateAcceptanceStateRequest and the reply is a
     * UserReferralResponse.
     */
    @POST("api/user/v2/updateUserReferralAcceptanceState")
    suspend fun updateUserReferralAcceptanceState(
        @Body data: UserReferralUpdateAcceptanceStateRequest
    ): NetworkResponse<UserReferralResponse>

    /**
     * Takes a DeliveryInfoRequest body and returns DeliveryInfoResponse. This is separate from
     * getDeliveryAddressInfo, which is keyed by item id.
     */
    @POST("api/user/v2/getDeliveryInfo")
    suspend fun getDeliveryInfo(
        @Body request: DeliveryInfoRequest
    ): NetworkResponse<DeliveryInfoResponse>

    /**
     * The path api/paymentMethod/v2 also prefixes deleteCard and getPaymentMethodsForItem.
     */
    @POST("api/paymentMethod/v2")
    suspend fun getSavedPaymentMethods(): NetworkResponse<SavedPaymentMethodsResponse>

    /**
     * Deletion is a POST to a sub-path with a DeleteCardRequest body.
     */
    @POST("api/paymentMethod/v2/savedpaymentmethod/delete")
    suspend fun deleteCard(
        @Body deleteCardRequest: DeleteCardRequest
    ): NetworkResponse<DeleteCardResponse>

    /**
     * The v7 create call. createOrderV8 takes a CreateOrderRequestV8 body instead, yet both return
     * CreateOrderResponse.
     */
    @POST("api/order/v7/create/{itemId}")
    suspend fun createOrder(
        @Path(value = "itemId", encoded = true) itemId: String,
        @Body createOrder: CreateOrderRequest
    ): NetworkResponse<CreateOrderResponse>

    /**
     * Same path shape and response type as createOrder; only the API version and body type differ.
     */
    @POST("api/order/v8/create/{itemId}")
    suspend fun createOrderV8(
        @Path(value = "itemId", encoded = true) itemId: String,
        @Body createOrder: CreateOrderRequestV8
    ): NetworkResponse<CreateOrderResponse>

    /**
     * The v8 pay call returns PaymentResponse, the same type getPaymentForOrder returns. The v7
     * payOrderLegacy returns LegacyPaymentResponse instead.
     */
    @POST("api/order/v8/{orderId}/pay")
    suspend fun payMultiOrder(
        @Path(value = "orderId", encoded = true) orderId: String,
        @Body createPayment: CreateMultiPaymentRequest
    ): NetworkResponse<PaymentResponse>

    /**
     * Pairs with additionalAuthPaymentV3, which also returns LegacyPaymentResponse.
     */
    @POST("api/order/v7/{orderId}/pay")
    suspend fun payOrderLegacy(
        @Path(value = "orderId", encoded = true) orderId: String,
        @Body createPayment: CreatePaymentRequest
    ): NetworkResponse<LegacyPaymentResponse>

    /**
     * Keyed by item id in the path, with no body.
     */
    @POST("api/item/v8/{itemId}/getDeliveryAddressInfo")
    suspend fun getDeliveryAddressInfo(
        @Path(value = "itemId", encoded = true) itemId: String?
    ): NetworkResponse<DeliveryAddressInfoResponse>

    /**
     * Item id in the path, request details in the body. getExtendedPriceSpecifications uses the
     * same shape with its own types.
     */
    @POST("api/item/v8/{itemId}/getPriceSpecifications")
    suspend fun getPriceSpecifications(
        @Path(value = "itemId", encoded = true) itemId: String?,
        @Body request: PriceSpecificationsRequest
    ): NetworkResponse<PriceSpecifications>

    /**
     * Returns ExtendedPriceSpecification, a single object, and not the PriceSpecifications type of
     * the basic call.
     */
    @POST("api/item/v8/{itemId}/getExtendedPriceSpecifications")
    suspend fun getExtendedPriceSpecifications(
        @Path(value = "itemId", encoded = true) itemId: String?,
        @Body request: ExtendedPriceSpecificationsRequest
    ): NetworkResponse<ExtendedPriceSpecification>

    /**
     * Returns OrderResult, the same type as getOrder, so an invited order and the user's own order
     * can share handling.
     */
    @POST("api/invitation/v1/order/getOrder/{invitationId}")
    suspend fun getInvitationOrder(
        @Path(value = "invitationId", encoded = true) invitationId: String
    ): NetworkResponse<OrderResult>

    /**
     * The bare id forms the last path segment, so it must already be URL-safe because encoded =
     * true.
     */
    @POST("api/order/v7/{orderId}")
    suspend fun getOrder(
        @Path(value = "orderId", encoded = true) orderId: String
    ): NetworkResponse<OrderResult>

    /**
     * Same prefix as getOrder but with no id and a trailing slash. The filter is carried in
     * ListOrdersRequest, and the result type is OrderListMonthlyResult.
     */
    @POST("api/order/v7/")
    suspend fun listOrdersMonthly(
        @Body request: ListOrdersRequest
    ): NetworkResponse<OrderListMonthlyResult>

    // Get order status with the order id
    @POST("api/order/v7/{orderId}/status")
    suspend fun getOrderStatus(
        @Path(value = "orderId", encoded = true) orderId: String
    ): NetworkResponse<OrderInfo>

    /**
     * Sends an OrderRatingItem and ignores the reply's structure by taking a raw ResponseBody.
     */
    @POST("api/order/v7/{orderId}/rate")
    suspend fun rateOrder(
        @Path(value = "orderId", encoded = true) orderId: String,
        @Body orderRating: OrderRatingItem
    ): NetworkResponse<ResponseBody>

    /**
     * Version 1 of the item payment method lookup. getPaymentMethodsForItem hits v2 with the same
     * request and response types.
     */
    @POST("api/paymentMethod/v1/item/{itemId}")
    suspend fun getPaymentMethodsForItemV1(
        @Path(value = "itemId", encoded = true) itemId: String?,
        @Body data: PaymentMethodsRequest
    ): NetworkResponse<PaymentMethodsResponse>

    /**
     * Identical signature to the v1 call; only the version segment differs.
     */
    @POST("api/paymentMethod/v2/item/{itemId}")
    suspend fun getPaymentMethodsForItem(
        @Path(value = "itemId", encoded = true) itemId: String?,
        @Body data: PaymentMethodsRequest
    ): NetworkResponse<PaymentMethodsResponse>

    /**
     * The result is a bare Int, so the converter must read the body as a plain number. It takes
     * the same ListItemRequest as listItems but sends no timezone or time format headers.
     */
    @POST("api/item/v8/count/")
    suspend fun countItems(
        @Body request: ListItemRequest
    ): NetworkResponse<Int>

    /**
     * Sends the same ListItemRequest as countItems plus the two optional display headers, which
     * are omitted when null.
     */
    @POST("api/item/v8/")
    suspend fun listItems(
        @Body request: ListItemRequest,
        @Header("X-TimezoneOffset") timezoneOffset: String?,
        @Header("X-24HourFormat") timeFormat: String?
    ): NetworkResponse<ListItemResponse>

    /**
     * Returns ListItemResponse like listItems, so the same list handling can consume
     * recommendations.
     */
    @POST("api/item/v8/recommendations")
    suspend fun getRecommendations(
        @Body request: RecommendationsListRequest,
        @Header("X-TimezoneOffset") timezoneOffset: String?,
        @Header("X-24HourFormat") timeFormat: String?
    ): NetworkResponse<ListItemResponse>

    /**
     * Companion to discoverAllBuckets at the sub-path bucket, carrying the same two optional
     * headers.
     */
    @POST("api/discover/v1/bucket")
    suspend fun discoverSingleBucket(
        @Body data: DiscoverSingleBucketRequest,
        @Header("X-TimezoneOffset") timezoneOffset: String?,
        @Header("X-24HourFormat") timeFormat: String?
    ): NetworkResponse<DiscoverSingleBucketResponse>

    /**
     * Combines a raw path id, a body and the two optional headers. The trailing comma after the
     * last parameter is allowed by Kotlin.
     */
    @POST("api/item/v8/{itemId}")
    suspend fun getItem(
        @Path(value = "itemId", encoded = true) itemId: String?,
        @Body request: ItemRequest,
        @Header("X-TimezoneOffset") timezoneOffset: String?,
        @Header("X-24HourFormat") timeFormat: String?,
    ): NetworkResponse<BasicItem>

    /**
     * Store id in the path, unescaped, with StoreRequest as the body.
     */
    @POST("api/store/v4/{storeId}")
    suspend fun getStoreInformation(
        @Path(value = "storeId", encoded = true) storeId: String?,
        @Body request: StoreRequest
    ): NetworkResponse<StoreInformation>

    /**
     * Takes only a MapClustersRequest body and returns MapClustersResponse.
     */
    @POST("api/itemmap/v1/clusters")
    suspend fun getMapClusters(
        @Body mapClustersRequest: MapClustersRequest
    ): NetworkResponse<MapClustersResponse>

    /**
     * v3 and v4 biometrics calls share BiometricsResponse and differ only in the version segment.
     */
    @POST("api/payment/v3/{paymentId}/biometrics")
    suspend fun getBiometricsV3(
        @Path(value = "paymentId", encoded = true) paymentId: String
    ): NetworkResponse<BiometricsResponse>

    /**
     * The v4 form, under the same api/payment/v4 prefix as getPayment and additionalAuthPayment.
     */
    @POST("api/payment/v4/{paymentId}/biometrics")
    suspend fun getBiometricsV4(
        @Path(value = "paymentId", encoded = true) paymentId: String
    ): NetworkResponse<BiometricsResponse>

    /**
     * Returns Payments, the same type additionalAuthPayment returns.
     */
    @POST("api/payment/v4/{paymentId}")
    suspend fun getPayment(
        @Path(value = "paymentId", encoded = true) paymentId: String
    ): NetworkResponse<Payments>

    /**
     * Looks the payment up by order id rather than payment id and returns PaymentResponse.
     */
    @POST("api/payment/v4/order/{orderId}")
    suspend fun getPaymentForOrder(
        @Path(value = "orderId", encoded = true) orderId: String
    ): NetworkResponse<PaymentResponse>

    /**
     * The user id goes in the path and no body is sent; the reply is a UserAddress.
     */
    @POST("api/user/v2/{userId}/orderAddress")
    suspend fun getOrderAddress(
        @Path(value = "userId", encoded = true) userId: String
    ): NetworkResponse<UserAddress>

    /**
     * Posts a UserAddress for the given order and gets back validation results, not the stored
     * address.
     */
    @POST("api/order/v7/{orderId}/validateAndSetAddress")
    suspend fun validateOrderAddress(
        @Path(value = "orderId", encoded = true) orderId: String,
        @Body userAddress: UserAddress
    ): NetworkResponse<UserAddressValidationResponse>

    /**
     * The reply is a raw ResponseBody.
     */
    @POST("api/user/demographics/update")
    suspend fun updateDemographics(
        @Body data: UserDemographicsUpdate
    ): NetworkResponse<ResponseBody>

    /**
     * Returns EmailSignupResponse and not LoginResponse, unlike signUpByThirdParty.
     */
    @POST("api/auth/v4/signUpByEmail")
    suspend fun signUpByEmail(
        @Body data: SignUpByEmailRequest
    ): NetworkResponse<EmailSignupResponse>

    /**
     * Returns LoginResponse, the same as the other token-based auth calls.
     */
    @POST("api/auth/v4/loginByDirectWebToAppLoginToken")
    suspend fun loginByDirectWebToAppToken(
        @Body data: DirectWebToAppLoginRequest
    ): NetworkResponse<LoginResponse>

    /**
     * Adds the fixed header withoutAuthorization: true to this request. Only getAppSettings and
     * postAnonymousEvents carry it.
     */
    @Headers("withoutAuthorization: true")
    @POST("api/app/v1/app_settings")
    suspend fun getAppSettings(): NetworkResponse<AppSettings>

    /**
     * The same fixed header as getAppSettings. postTrackingEvents uses a different path and body
     * type and no such header.
     */
    @Headers("withoutAuthorization: true")
    @POST("api/tracking/v1/anonymousEvents")
    suspend fun postAnonymousEvents(
        @Body request: ConsentScreenEventRequest
    ): NetworkResponse<ResponseBody>

    /**
     * Compared with postAnonymousEvents: different endpoint, TrackingEventsRequest body and no
     * withoutAuthorization header.
     */
    @POST("api/tracking/v1/events")
    suspend fun postTrackingEvents(
        @Body request: TrackingEventsRequest
    ): NetworkResponse<ResponseBody>

    /**
     * The token is inserted without escaping, so any reserved character in it must already be
     * percent-encoded by the caller.
     */
    @POST("api/user/v2/confirmEmail/{token}")
    suspend fun confirmEmail(
        @Path(value = "token", encoded = true) token: String
    ): NetworkResponse<ResponseBody>

    /**
     * The new address travels in an EmailChangeRequest body.
     */
    @POST("api/user/v2/emailChangeRequest")
    suspend fun requestEmailChange(
        @Body newEmail: EmailChangeRequest
    ): NetworkResponse<ResponseBody>

    /**
     * Takes no parameters and returns a raw body.
     */
    @POST("api/user/v2/resendWelcomeEmail")
    suspend fun resendWelcomeEmail(): NetworkResponse<ResponseBody>

    /**
     * Posts with no body and parses a ProfilePageResponse.
     */
    @POST("api/user/v2/profileDetails")
    suspend fun getProfileDetails(): NetworkResponse<ProfilePageResponse>

    /**
     * Keyed by order id and returns the resulting Invitation.
     */
    @POST("api/invitation/v1/order/{orderId}/createOrEnable")
    suspend fun createOrEnableInvitation(
        @Path(value = "orderId", encoded = true) orderId: String
    ): NetworkResponse<Invitation>

    /**
     * Uses the external invitation id, the same one getInvitationFromLink takes, and not the
     * internal invitationId used by disable, fulfill and regret.
     */
    @POST("api/invitation/v1/{invitationExternalId}/accept")
    suspend fun acceptInvitation(
        @Path(value = "invitationExternalId", encoded = true) invitationExternalId: String
    ): NetworkResponse<Invitation>

    /**
     * Internal invitation id in the path, with a FulfillmentRequest body.
     */
    @POST("api/invitation/v1/{invitationId}/fulfill")
    suspend fun fulfillInvitation(
        @Path(value = "invitationId", encoded = true) invitationId: String,
        @Body fulfillReq: FulfillmentRequest
    ): NetworkResponse<Invitation>

    /**
     * Looks up by external id and returns InvitationFromDeeplinkResponse rather than a bare
     * Invitation.
     */
    @POST("api/invitation/v1/order/fromLink/{invitationExternalId}")
    suspend fun getInvitationFromLink(
        @Path(value = "invitationExternalId", encoded = true) invitationExternalId: String
    ): NetworkResponse<InvitationFromDeeplinkResponse>

    /**
     * The nullable type argument lets the declared result carry no Invitation for an order.
     */
    @POST("api/invitation/v1/order/{orderId}")
    suspend fun getInvitationByOrder(
        @Path(value = "orderId", encoded = true) orderId: String
    ): NetworkResponse<Invitation?>

    /**
     * The order-based counterpart of markInvitationNotCollected; both return raw bodies.
     */
    @POST("api/order/v7/{orderId}/markNotCollected")
    suspend fun markOrderNotCollected(
        @Path(value = "orderId", encoded = true) orderId: String
    ): NetworkResponse<ResponseBody>

    /**
     * Note the segment order: markNotCollected comes before the id here, but after it in
     * markOrderNotCollected.
     */
    @POST("api/invitation/v1/order/markNotCollected/{invitationId}")
    suspend fun markInvitationNotCollected(
        @Path(value = "invitationId", encoded = true) invitationId: String
    ): NetworkResponse<ResponseBody>

    /**
     * getMoneySaved and getCo2eSaved share the api/user/impact/v2 prefix and take no input.
     */
    @POST("api/user/impact/v2/moneySaved")
    suspend fun getMoneySaved(): NetworkResponse<MoneySavedResponse>

    /**
     * Posts with no body and returns Co2eSavedResponse.
     */
    @POST("api/user/impact/v2/co2eSaved")
    suspend fun getCo2eSaved(): NetworkResponse<Co2eSavedResponse>

    /**
     * Forward search by LocationRequest. reverseLookupLocation takes a GeoLocation body instead.
     */
    @POST("api/location/v1/search")
    suspend fun searchLocation(
        @Body locationRequest: LocationRequest
    ): NetworkResponse<SearchLocationResponse>

    /**
     * Posts with no body and returns UserSettings, separate from the AppSettings fetched by
     * getAppSettings.
     */
    @POST("api/app/v1/user_settings")
    suspend fun getUserSettings(): NetworkResponse<UserSettings>

    ///////////////////////////////////
    // GDPR
    ///////////////////////////////////

    @POST("api/gdpr/v1/{userId}/exportUserData")
    suspend fun exportUserData(
        @Path(value = "userId", encoded = true) userId: String,
        @Body data: ExportUserRequest
    ): NetworkResponse<ResponseBody>

    /**
     * Uses the internal invitation id and returns the updated Invitation.
     */
    @POST("api/invitation/v1/{invitationId}/regret")
    suspend fun regretInvitation(
        @Path(value = "invitationId", encoded = true) invitationId: String,
    ): NetworkResponse<Invitation>

    /**
     * The v4 form returns Payments. The v3 form below takes the same AdditionalAuthRequest body
     * but returns LegacyPaymentResponse.
     */
    @POST("api/payment/v4/{paymentId}/additionalAuthorization")
    suspend fun additionalAuthPayment(
        @Path(value = "paymentId", encoded = true) paymentId: String,
        @Body extraAuth: AdditionalAuthRequest
    ): NetworkResponse<Payments>

    /**
     * Same body as the v4 call; only the version segment and response type differ.
     */
    @POST("api/payment/v3/{paymentId}/additionalAuthorization")
    suspend fun additionalAuthPaymentV3(
        @Path(value = "paymentId", encoded = true) paymentId: String,
        @Body extraAuth: AdditionalAuthRequest
    ): NetworkResponse<LegacyPaymentResponse>

    /**
     * loginByThirdParty and signUpByThirdParty both return LoginResponse, so sign-up and login end
     * in the same type.
     */
    @POST("api/auth/v4/loginByThirdParty")
    suspend fun loginByThirdParty(
        @Body data: LoginByThirdPartyRequest
    ): NetworkResponse<LoginResponse>

    /**
     * Returns LoginResponse directly, unlike the email sign-up's EmailSignupResponse.
     */
    @POST("api/auth/v4/signUpByThirdParty")
    suspend fun signUpByThirdParty(
        @Body data: SignUpByThirdPartyRequest
    ): NetworkResponse<LoginResponse>

    /**
     * The PIN variant of the request-based auth calls, sharing their LoginResponse result.
     */
    @POST("api/auth/v4/authByRequestPin")
    suspend fun authByRequestPin(
        @Body data: AuthByRequestPinRequest
    ): NetworkResponse<LoginResponse>

    /**
     * Posts with no body and returns FavouriteWidgetResponse.
     */
    @POST("api/widget/v1/getfavorites")
    suspend fun getFavoriteWidget(): NetworkResponse<FavouriteWidgetResponse>

    /**
     * A GET on a root-relative path, so it ignores any base URL path prefix.
     */
    @GET("/public-cache/map/v2/listAllBusinessLocationPicker")
    suspend fun getStoreLocationList(): NetworkResponse<StoreLocationListResult>

    /**
     * Retrofit uses an absolute URL as given, in place of the base URL, so this request goes to a
     * different host than the other calls.
     */
    @GET("https://meta.service.example/env/v1/list.json")
    suspend fun getEnvironmentList(): NetworkResponse<EnvironmentListResult>

    /**
     * Sends a GeoLocation body and returns ReverseLookupResponse.
     */
    @POST("api/location/v1/lookup")
    suspend fun reverseLookupLocation(
        @Body location: GeoLocation
    ): NetworkResponse<ReverseLookupResponse>

    /**
     * Posts with no body and returns MyStoreOnboardingSettingsResponse.
     */
    @POST("api/app/v1/myStoreOnboardingSettings")
    suspend fun getMyStoreOnboardingSettings(): NetworkResponse<MyStoreOnboardingSettingsResponse>

    /**
     * The list counterpart to getUserBadgeDetails; it sends no body.
     */
    @POST("api/user/badge")
    suspend fun getUserBadges(): NetworkResponse<UserBadgesResponse>

    /**
     * Shares the api/voucher/v4 prefix with the voucher list and detail calls.
     */
    @POST("api/voucher/v4/add")
    suspend fun addVoucher(
        @Body request: AddVoucherRequest
    ): NetworkResponse<AddNewVoucherResponse>

    @POST("api/voucher/v4/{voucherId}/storeFilterList")
    suspend fun getVoucherStoreFilters(
        @Path(value = "voucherId", encoded = true) voucherId: String?
    ): NetworkResponse<VoucherFilterResponse>

    /**
     * The business support call is on v1, while every consumer support call here is on v2. It
     * returns a raw body.
     */
    @POST("api/support/v1/business/")
    suspend fun createBusinessSupportRequest(
        @Body request: BusinessSupportRequest
    ): NetworkResponse<ResponseBody>

    /**
     * The request type is imported from the support response package but is sent here as the body.
     */
    @POST("api/support/v2/consumer/refund/choice")
    suspend fun chooseRefund(
        @Body request: ConsumerRefundChoiceRequest
    ): NetworkResponse<RefundResponse>

    /**
     * Each MultipartBody.Part in the list becomes one part of the form. A null list adds no parts,
     * and OkHttp will not build a multipart body with no parts.
     */
    @Multipart
    @POST("api/support/v2/uploading/files")
    suspend fun uploadSupportFiles(
        @Part imageFile: List<MultipartBody.Part>?
    ): NetworkResponse<SupportPictureUploadResponse>

    /**
     * The only method with no declared result, so no NetworkResponse or body reaches the caller.
     */
    @POST("api/auth/v4/logout")
    suspend fun logout()
}
