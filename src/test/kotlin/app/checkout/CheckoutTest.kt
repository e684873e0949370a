/*
 * Exercises the checkout and payment code through its view models, continuations and fragments
 * against a StubBackend seeded from a temp JSON file. The file holds three items, one address, two
 * payment methods and five payments in different states. View models built directly share one
 * PaymentRepository over an ApiClient for that backend. The activity test instead sets the base
 * URL property and launches ItemViewActivity. The tests cover payment event serialization,
 * checkout loading and countdown, method choice and tracking, order creation, payment submission
 * and status polling.
 */
package app.checkout

import H7.ResourceProvider
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import android.content.Intent
import api.ApiClient
import api.ApiException
import app.biometric.BioMetricDao
import app.checkout.payment.*
import app.checkout.payment2.*
import app.item.ItemId
import app.payment.ui.AuthorizationCallback
import app.payment.ui.AuthorizationFragment
import app.payment.ui.PaymentFragment
import backend.StubBackend
import com.adyen.checkout.components.core.PaymentMethod
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.BasicItemInformation
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.ItemType
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.order.response.CreateOrderResponse.CreateOrderState
import com.app.tgtg.model.remote.order.response.PaymentProvider
import com.app.tgtg.model.remote.order.response.ProviderType
import com.app.tgtg.model.remote.payment.PaymentMethods
import discover.UserRepository
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import managers.AppSettings
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import resume.ResumePaymentData
import tracking.EventAction
import tracking.EventParamKey
import tracking.EventTrackingManager
import utils.ExperimentManager
import java.io.File
import java.net.UnknownHostException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    /**
     * The saved-card method carries a scheme payload; the method below uses the plain provider
     * type with its own payload.
     */
    private val card = PaymentMethods(ProviderType.ADYEN_SAVED_PAYMENT, null, PaymentProvider.ADYEN, """{"type":"scheme"}""")
    private val ideal = PaymentMethods(ProviderType.ADYEN, null, PaymentProvider.ADYEN, """{"type":"ideal"}""")
    /**
     * Item 42 has 3 available with a purchase limit of 2, item 7 has none, and item 8 has one that
     * needs reauthorization. The second method's JSON has its closing brace dropped so that a
     * payment_state field can be appended.
     */
    private val data = File.createTempFile("checkout", ".json").apply {
        deleteOnExit()
        writeText(
            """{"items":[{"information":{"itemId":"42"},"itemsAvailable":3,"userPurchaseLimit":2,"itemType":"MANUFACTURER","price":450},
            {"information":{"itemId":"7"},"itemsAvailable":0,"price":300},{"information":{"itemId":"8"},"itemsAvailable":1,"payment_state":"REAUTHORIZATION_REQUIRED"}],
            "addresses":[{"user_address_id":"a1"}],"payment_methods":[${card.toJson()},${ideal.toJson().dropLast(1)},"payment_state":"AUTHORIZATION_PENDING"}],
            "payments":[${payment("qr", "ADDITIONAL_AUTHORIZATION_REQUIRED", ""","payment_provider":"ADYEN","payload":"{\"type\":\"qrCode\",\"qrCodeData\":\"x\"}"""")},
            ${payment("tds", "ADDITIONAL_AUTHORIZATION_REQUIRED", ""","payment_provider":"ADYEN","payload":"{\"type\":\"threeDS2Challenge\"}"""")},
            ${payment("sat", "ADDITIONAL_AUTHORIZATION_REQUIRED", ""","payment_provider":"SATISPAY","payload":"{\"token\":\"t\"}"""")},
            ${payment("ok", "AUTHORIZED")},${payment("no", "FAILED", ""","failure_reason":"REFUSED"""")}]}"""
        )
    }
    private val backend = StubBackend(data)
    private val repository = PaymentRepository(BioMetricDao(), ApiClient.create(backend.baseUrl))
    private val item = BasicItem(BasicItemInformation("42"), itemsAvailable = 3, itemType = ItemType.MANUFACTURER)

    /**
     * more is spliced in raw, so it must start with a comma. The order id is "o-" followed by the
     * payment id, which the polling test depends on.
     */
    private fun payment(id: String, state: String, more: String = ""): String =
        """{"payment_id":"$id","order_id":"o-$id","state":"$state"$more}"""

    @After fun stop() = backend.close()

    private fun waitFor(condition: () -> Boolean) {
        // Checks up to 200 times, 50 ms apart, draining the main looper between tries, then fails
        // the test.
        repeat(200) { if (condition()) return; Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        fail("condition not met")
    }

    /**
     * The saved state supplies the selected method, item id and return URL that PaymentViewModel
     * reads from its SavedStateHandle; repository can be swapped to point at another host.
     */
    private fun paymentViewModel(repository: PaymentRepository = this.repository) = PaymentViewModel(
        ApplicationProvider.getApplicationContext(),
        SavedStateHandle(mapOf("selectedPaymentMethod" to card, "itemId" to ItemId("42"), "returnUrl" to "app://r")), repository,
        ResourceProvider(), EventTrackingManager(), ExperimentManager(),
    )

    @Test
    fun paymentEventsEncodeUnderTheirSerialNames() {
        // Events are polymorphic, so the module is required; each encodes with a "type"
        // discriminator set to its serial name.
        val json = Json { serializersModule = paymentEventsModule }
        fun encode(event: PaymentEvent) = json.encodeToString(PaymentEvent.serializer(), event)
        fun decode(text: String) = json.decodeFromString(PaymentEvent.serializer(), text)
        val failed = """{"type":"com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Fail.Failed","reason":"REFUSED"}"""
        assertEquals(failed, encode(Failed("REFUSED")))
        // A null reason survives the round trip.
        assertNull((decode(encode(Failed(null))) as Failed).reason)
        assertEquals("iDEAL", (decode(encode(Ideal(PaymentMethod("ideal", "iDEAL")))) as Ideal).method.name)
        // TimeOut decodes to the very same object.
        assertSame(TimeOut, decode(encode(TimeOut)))
        assertEquals("o1", (decode(encode(PaymentCompleted("o1"))) as PaymentCompleted).orderId)
        // A Thrown event keeps its exception message across the round trip.
        assertEquals("card expired", (decode(encode(Thrown(IllegalStateException("card expired")))) as Thrown).throwable.message)
        assertThrows(SerializationException::class.java) { decode(failed.replace(""","reason":"REFUSED"""", "")) }
        // Leaving out the reason field, or an event's method, makes decoding throw
        // SerializationException, so both fields are required in the text.
        assertThrows(SerializationException::class.java) { decode("""{"type":"com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Adyen.Ideal"}""") }
    }

    @Test
    fun checkoutLoadsAndCountsDown() = runBlocking {
        // The checkout's item is set to item 42 before loading.
        val checkout = CheckoutViewModel(SavedStateHandle(), repository).apply { this.item.value = this@CheckoutTest.item }
        // The coroutine is invoked directly inside runBlocking, so loading has finished by the
        // time the asserts run.
        CheckoutCoroutine(checkout, true, null).invoke(this)
        assertEquals(2, checkout.paymentMethodsState.value.size)
        assertEquals("a1", checkout.deliveryAddressState.value?.userAddressId)
        assertTrue(checkout.hasDefaultDeliveryAddress)
        assertFalse(checkout.loadingState.value)

        val address = AddressViewModel(SavedStateHandle(), UserRepository(), EventTrackingManager(), repository, UserRepository()).apply { currentItem = item; quantity = 3 }
        address.loadPriceSpecification(this)
        // Asking for 3 of item 42 gives a price of 3 × 450 = 1350, while the quantity drops to the
        // purchase limit of 2.
        assertEquals(1350, address.priceFlow.value)
        assertEquals(2, address.quantity)

        checkout.countdownState.value = 11
        checkout.warningThreshold = 11
        // One tick from 11 with the threshold at 11 gives 10 seconds left, a threshold of 6,
        // totalSeconds of 295, and the warning switched on.
        CountdownContinuation(checkout).run()
        assertEquals(10, checkout.countdownState.value)
        assertEquals(6, checkout.warningThreshold)
        assertEquals(295, checkout.totalSeconds)
        assertTrue(checkout.countdownWarning.value)
        checkout.countdownState.value = 1
        CountdownContinuation(checkout).run()
        // A tick at 1 leaves the value at 1.
        assertEquals(1, checkout.countdownState.value)
    }

    @Test
    fun paymentMethodIsChosenAndCheckoutTrackedOnce() {
        val events = mutableListOf<Map<EventParamKey, Any?>>()
        val tracker = object : EventTrackingManager() {
            // Only the params of each tracked event are recorded.
            override fun trackEvent(action: EventAction, params: Map<EventParamKey, Any?>) { events += params }
        }
        val address = AddressViewModel(SavedStateHandle(), UserRepository(), tracker, repository, UserRepository()).apply {
            currentItem = item; checkoutItem = item; addressPrefilled = true
        }
        // The fifth argument, ideal, is passed in each call and the sixth only in the last; a
        // non-null third argument is taken as the selection.
        address.trackCheckout(emptyList(), null, card, true, ideal, null)
        assertSame(card, address.selectedPaymentMethodFlow.value)
        // With no third argument and the flag true, the fifth argument, ideal, is selected.
        address.trackCheckout(emptyList(), null, null, true, ideal, null)
        assertSame(ideal, address.selectedPaymentMethodFlow.value)
        // With the flag false, the sixth argument, card, is selected.
        address.trackCheckout(emptyList(), null, null, false, ideal, card)
        assertSame(card, address.selectedPaymentMethodFlow.value)
        // The three calls produce one event, which reports item 42, a saved method and a prefilled
        // address.
        assertEquals(1, events.size)
        assertEquals("42", events[0][EventParamKey.ITEM_ID])
        assertEquals(true, events[0][EventParamKey.IS_SAVED_PAYMENT_METHOD])
        assertEquals(true, events[0][EventParamKey.ADDRESS_PREFILLED])
    }

    private fun openCheckout(itemId: String): ActivityScenario<ItemViewActivity> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ItemViewActivity::class.java).putExtra("ITEM_ID", itemId)
        return ActivityScenario.launch<ItemViewActivity>(intent).also { scenario ->
            waitFor {
                var ready = false
                // Ready once the PaymentFragment exists and its view model holds a payment method.
                scenario.onActivity { ready = (it.supportFragmentManager.findFragmentByTag("PaymentFragment") as PaymentFragment?)?.viewModel()?.paymentMethod?.value != null }
                ready
            }
        }
    }

    @Test
    fun creatingTheOrder() {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.baseUrl)
        // With the saved card removed, the checkout for item 7 opens without a default payment
        // method; the card goes back at index 0 afterwards.
        val savedCard = backend.state["payment_methods"]!!.removeAt(0)
        openCheckout("7").use { scenario ->
            scenario.onActivity { activity ->
                val fragment = activity.supportFragmentManager.findFragmentByTag("PaymentFragment") as PaymentFragment
                assertFalse(ViewModelProvider(fragment)[AddressViewModel::class.java].hasDefaultPaymentMethod)
                runBlocking { CreateOrderContinuation(fragment.viewModel(), fragment).run() }
                // Item 7 has none available, so creating its order yields SOLD_OUT.
                assertEquals(CreateOrderState.SOLD_OUT, fragment.viewModel().orderStateState.replayCache.single())
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        }
        backend.state["payment_methods"]!!.add(0, savedCard)
        lateinit var auth: AuthorizationFragment
        openCheckout("42").use { scenario ->
            scenario.onActivity { activity ->
                val fragment = activity.supportFragmentManager.findFragmentByTag("PaymentFragment") as PaymentFragment
                val checkout = fragment.viewModel()
                // A fresh checkout starts its countdown at 300 seconds.
                assertEquals(300, checkout.countdownState.value)
                assertEquals("", ((fragment.requireView() as LinearLayout).getChildAt(1) as TextView).text.toString())
                assertTrue(ViewModelProvider(fragment)[AddressViewModel::class.java].hasDefaultPaymentMethod)
                // A second view model runs order creation through the same fragment for each
                // failing case.
                val other = CheckoutViewModel(SavedStateHandle(), repository)
                runBlocking {
                    other.item.value = BasicItem(BasicItemInformation("7"))
                    CreateOrderContinuation(other, fragment).run()
                    assertEquals(CreateOrderState.SOLD_OUT, other.orderStateState.replayCache.single())
                    other.item.value = BasicItem(BasicItemInformation("nope"))
                    CreateOrderContinuation(other, fragment).run()
                    // An unknown item id fails with a 404 that ends up in errorState.
                    assertEquals(404, (other.errorState().replayCache.single() as ApiException).httpStatus)
                    other.item.value = item
                    checkout.item.value = null
                    CreateOrderContinuation(other, fragment).run()
                    assertEquals(activity.getString(com.app.tgtg.R.string.payment_failed_message), ShadowToast.getTextOfLatestToast())
                    // With the fragment's own checkout item cleared, this creation ends in the
                    // payment failed toast and the fragment stops showing.
                    assertFalse(fragment.isShowing)
                    checkout.item.value = item
                    checkout.paymentMethod.value = card
                    CreateOrderContinuation(checkout, fragment).run()
                }
                // With item and card restored, creation succeeds and stores the new order id "o2"
                // in saved state.
                assertEquals("o2", checkout.savedStateHandle.get<String>("orderId"))
            }
            // Draining the looper lets the authorization fragment be added before it is looked up.
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { activity ->
                auth = activity.supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as AuthorizationFragment
                // The authorization fragment receives the item id, its return URL and the new-flow
                // flag through its arguments.
                assertEquals(ItemId("42"), auth.requireArguments().getParcelable<ItemId>("itemId"))
                assertEquals("tgtg://payment", auth.requireArguments().getString("returnUrl"))
                assertTrue(auth.requireArguments().getBoolean("use_new_flow"))
                ((auth.requireView() as LinearLayout).getChildAt(2) as CheckBox).isChecked = true
                (auth.requireView() as LinearLayout).getChildAt(3).performClick()
            }
            // The payment view model is scoped to the authorization fragment.
            val payment = ViewModelProvider(auth)[PaymentViewModel::class.java]
            // Ticking the check box and clicking the next child completes the payment and records
            // a biometrics response.
            waitFor { payment.biometricsResponse != null && payment.state.value is PaymentCompleted }
            scenario.onActivity { (auth.requireView() as LinearLayout).getChildAt(4).performClick() }
            // Clicking the fifth child aborts the payment.
            waitFor { payment.state.value === UserAbort }
            scenario.onActivity {
                val progress = (auth.requireView() as LinearLayout).getChildAt(0)
                // Callbacks for indexes 0 through 7 each hide the progress view again once
                // authorization arrives.
                for (index in 0..7) {
                    progress.visibility = View.VISIBLE
                    AuthorizationCallback(auth, index).onAuthorization(AuthorizationPayload("""{"paymentMethod":{"type":"scheme"}}"""))
                    assertEquals(View.GONE, progress.visibility)
                }
            }
            waitFor { payment.state.value is PaymentCompleted }
        }
    }

    @Test
    fun submittingAPayment() {
        val viewModel = paymentViewModel()
        runBlocking {
            repository.createOrderV8("42", 1, null)
            // An order for item 42 is created first; submitting a saved-card payload for it
            // completes with order "o1" and sets biometricsResponse.
            PaymentSubmitContinuation(viewModel, "42", PaymentProvider.ADYEN, AuthorizationPayload("""{"paymentMethod":{"type":"scheme"}}""", true)).run()
        }
        assertNotNull(viewModel.biometricsResponse)
        waitFor { viewModel.state.value != null }
        assertEquals("o1", (viewModel.state.value as PaymentCompleted).orderId)

        // An unknown item id surfaces as a Thrown error wrapping an ApiException.
        runBlocking { PaymentSubmitContinuation(viewModel, "nope", PaymentProvider.ADYEN, AuthorizationPayload("{}")).run() }
        assertTrue((viewModel.errorLiveData().value as Thrown).throwable is ApiException)

        // Hosts under the reserved .invalid domain never resolve, so the request fails.
        val offline = paymentViewModel(PaymentRepository(BioMetricDao(), ApiClient.create("http://checkout.invalid/")))
        runBlocking { PaymentSubmitContinuation(offline, "42", PaymentProvider.ADYEN, AuthorizationPayload("{}")).run() }
        assertNull(offline.thrown.value)
        // The failure is not published at once; delayedJob holds it back until main-looper time
        // advances 2.5 s.
        assertNotNull(offline.delayedJob)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        waitFor { offline.thrown.value != null }
        assertTrue((offline.thrown.value as Thrown).throwable is UnknownHostException)
    }

    @Test
    fun pollingThePaymentStatus() = runBlocking {
        val viewModel = paymentViewModel()
        suspend fun poll(id: String): PaymentEvent? {
            // Each poll resumes payment id with order "o-" plus id and returns the state the view
            // model ends on.
            viewModel.pollPaymentStatus(ResumePaymentData(1L, "o-$id", id, card, false))
            return viewModel.state.value
        }
        assertEquals("o-ok", (poll("ok") as PaymentCompleted).orderId)
        assertEquals("REFUSED", (poll("no") as Failed).reason)
        suspend fun pay(itemId: String, method: String): String {
            repository.createOrderV8(itemId, 1, null)
            // Creates an order and authorizes it with the given method JSON, returning the payment
            // id from the backend.
            return repository.authorizeAdditionallyV2(itemId, PaymentProvider.ADYEN, AuthorizationPayload("""{"paymentMethod":$method}""")).getOrThrow().paymentId!!
        }
        // Item 8 needs reauthorization, so polling its payment gives Retry.
        assertSame(Retry, poll(pay("8", card.adyenPayload!!)))
        // With a negative poll timeout, the still-pending payment for item 42 ends in TimeOut.
        viewModel.pollTimeout = -1
        assertSame(TimeOut, poll(pay("42", ideal.adyenPayload!!)))
        // A failed status request, and a payment left waiting for its extra step, still end at the timeout.
        assertSame(TimeOut, withTimeout(10_000) { poll("gone") })
        val published = mutableListOf<PaymentEvent>()
        viewModel.state.observeForever { published += it }
        // Each pending payment first publishes the state for its payload kind and then TimeOut.
        for ((id, type) in listOf("qr" to QrCodeState::class, "tds" to Threeds2State::class, "sat" to SatispayState::class)) {
            published.clear()
            assertSame(TimeOut, withTimeout(10_000) { poll(id) })
            assertEquals(listOf(type, TimeOut::class), published.map { it::class })
        }
        // The last payment polled, "sat", stays saved for resuming, with its redirected flag set.
        assertEquals("sat", AppSettings.settings.getString("null_resumePaymentDataPaymentId", null))
        assertTrue(AppSettings.settings.getBoolean("null_resumePaymentDatahasBeenRedirected", false))
    }
}
