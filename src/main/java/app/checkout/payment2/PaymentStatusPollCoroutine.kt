/*
 * Polls the status of one payment until it reaches a final state or the poll timeout passes. The
 * loop publishes each outcome to `state` as one of the payment states: completed, failed, user
 * abort, retry, timeout, or an action screen. When extra authorization is needed, the resume data
 * is saved to `AppSettings` under per-user keys. The provider's action (QR code, redirect, 3DS2 or
 * Satispay) is then shown once. After that, polling goes on until a final state arrives. The wait
 * between requests grows with each non-final round.
 */
package app.checkout.payment2

import app.checkout.payment.Failed
import app.checkout.payment.PaymentCompleted
import app.checkout.payment.QrCodeState
import app.checkout.payment.RedirectState
import app.checkout.payment.Retry
import app.checkout.payment.SatispayState
import app.checkout.payment.TimeOut
import app.checkout.payment.Threeds2State
import app.checkout.payment.UserAbort
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.components.core.action.QrCodeAction
import com.adyen.checkout.components.core.action.Threeds2Action
import com.app.tgtg.model.remote.order.PaymentStatus
import com.app.tgtg.model.remote.order.response.PaymentProvider
import com.app.tgtg.model.remote.payment.SatispayPayload
import kotlinx.coroutines.delay
import logging.Logger
import org.json.JSONObject
import resume.ResumePaymentData
import managers.AppSettings
import managers.DynamicPriceStore

internal suspend fun PaymentViewModel.pollPaymentStatus(
    resumePaymentData: ResumePaymentData
) {
    val delayTime = 1000L //polling delay grows by this step, up to 5 seconds
    var pollingFinished = false
    // The first request goes out with no wait. Later waits run 1000, 2000, 3000, 4000 and then
    // 5000 ms. The delay stops growing because 5000 is above the 4000 check.
    var delayTimeCount = 0L
    val startTime = System.currentTimeMillis()
    // A payment that is resumed with `hasBeenRedirected` already true never shows the action step
    // again.
    var redirected = resumePaymentData.hasBeenRedirected
    while (!pollingFinished) {
        delay(delayTimeCount)
        try {
            val paymentResult = paymentRepository.getPaymentStatus(resumePaymentData.paymentId)
            // a failed request is retried on the next round, after the same timeout check and delay growth
            if (paymentResult.isFailure) {
                if (System.currentTimeMillis() - startTime > pollTimeout) {
                    pollingFinished = true
                    state.setValue(TimeOut)
                } else if (delayTimeCount <= 4000L) delayTimeCount += delayTime
                continue
            }
            // Failures have already led to `continue` above, so only success results reach this
            // line.
            val payment = paymentResult.getOrThrow()
            val payload = payment.payload

            // The extra authorization step is shown only while the payment is not marked as
            // redirected, so once per payment.
            if (payment.state == PaymentStatus.ADDITIONAL_AUTHORIZATION_REQUIRED && payload != null && !redirected){
                val itemId = this.itemId
                val returnUrl = this.returnUrl
                // The resume data is saved only when both the item id and the return URL are
                // non-empty. The action is shown either way.
                if(!itemId.isNullOrEmpty() && !returnUrl.isNullOrEmpty()) {
                    val isDonation = savedStateHandle.get<Boolean>("isDonation") ?: false
                    // Keys get a per-user prefix. With no prefix, the literal "null" is used,
                    // so the keys are still built.
                    val userKey = DynamicPriceStore.keyPrefix() ?: "null"
                    AppSettings.settings.edit().putLong("${userKey}_resumePaymentDataInitTime", resumePaymentData.initTime).apply()
                    AppSettings.settings.edit().putString("${userKey}_resumePaymentDataOrderId", resumePaymentData.orderId).apply()
                    AppSettings.settings.edit().putString("${userKey}_resumePaymentDataPaymentId", resumePaymentData.paymentId).apply()
                    AppSettings.settings.edit().putString("${userKey}_resumePaymentDataSelectedPaymentMethod", resumePaymentData.selectedPaymentMethod.toJson()).apply()
                    AppSettings.settings.edit().putBoolean("${userKey}_resumePaymentDataIsDonation", isDonation).apply()
                    AppSettings.settings.edit().putString("${userKey}_resumePaymentDataReturnUrl", returnUrl).apply()
                    AppSettings.settings.edit().putString("${userKey}_resumePaymentDataItemId", itemId).apply()
                    // hasBeenRedirected is stored as true, as redirected is set below. This is the
                    // same flag that gates this branch.
                    AppSettings.settings.edit().putBoolean("${userKey}_resumePaymentDatahasBeenRedirected", true).apply()
                }

                when(payment.paymentProvider){
                    PaymentProvider.ADYEN -> {
                        // The generic serializer is used only to read the action type. Each branch
                        // then parses the payload again with the serializer for that type. An
                        // unknown type sets no state, but `redirected` still becomes true.
                        when(Action.SERIALIZER.deserialize(JSONObject(payload)).type){
                            "qrCode" -> {
                                val action = QrCodeAction.SERIALIZER.deserialize(JSONObject(payload))
                                state.setValue(QrCodeState(action))
                            }
                            "redirect" -> {
                                val action = Action.SERIALIZER.deserialize(JSONObject(payload))
                                state.setValue(RedirectState(action))
                            }
                            "threeDS2Fingerprint", "threeDS2Challenge" -> {
                                val action = Threeds2Action.SERIALIZER.deserialize(JSONObject(payload))
                                state.setValue(Threeds2State(action))
                            }
                        }
                    }
                    PaymentProvider.SATISPAY -> {
                        // The Satispay payload string is passed straight to its own deserializer,
                        // with no JSON type check.
                        val action = SatispayPayload.deserialize(payload)
                        state.setValue(SatispayState(action))
                    }
                    else -> {}
                }
                // The flag is set even when the provider matched no branch, so this step is
                // attempted only once.
                redirected = true
                // This skips the timeout check and the delay increase below for this round only.
                // Later rounds in this state take them.
                continue
            }

            when {
                // Each of the next four branches ends polling with a final state. The timeout is
                // checked only after them, so a final status that arrives late still wins over
                // `TimeOut`.
                payment.state == PaymentStatus.REAUTHORIZATION_REQUIRED -> {
                    pollingFinished = true
                    state.setValue(Retry)
                }
                payment.state == PaymentStatus.FAILED || payment.state == PaymentStatus.ABORTED -> {
                    pollingFinished = true
                    state.setValue(Failed(payment.failureReason))
                }
                payment.state == PaymentStatus.USER_ABORTED -> {
                    pollingFinished = true
                    state.setValue(UserAbort)
                }
                payment.state == PaymentStatus.AUTHORIZED || payment.state == PaymentStatus.CAPTURED -> {
                    pollingFinished = true
                    state.setValue(PaymentCompleted(resumePaymentData.orderId))
                }
                System.currentTimeMillis() - startTime > pollTimeout -> {
                    pollingFinished = true
                    state.setValue(TimeOut)
                }
                // Any other state, including extra authorization after the redirect, keeps polling
                // with a longer wait.
                payment.state != PaymentStatus.AUTHORIZED -> {
                    if (delayTimeCount <= 4000L) delayTimeCount += delayTime
                }
                else -> pollingFinished = true
            }
        } catch (e: ClassCastException) {
            // The error is logged and the loop goes on. This round changes neither the delay nor
            // the finished flag.
            Logger.e(e)
        }
    }
}
