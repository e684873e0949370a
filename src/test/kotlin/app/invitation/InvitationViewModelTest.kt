/*
 * Drives InvitationViewModel, built through the DI graph at provider index 64, against a
 * StubBackend seeded from DATA. An ApiClient pointed at the same backend sets up state directly,
 * bypassing the view model. Two collectors on an unconfined scope copy each errorFlow and
 * dismissSignal emission into lists as it happens, so tests can assert exact error codes and
 * signal order. Background refreshes that the view model launches are waited for with await, which
 * drains the main looper until a condition holds.
 */
package app.invitation

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import api.ApiException
import app.di.MainApplication
import app.di.SwitchingProvider
import app.di.ViewModelComponent
import backend.StubBackend
import com.app.tgtg.model.remote.invitation.InvitationState
import com.app.tgtg.model.remote.order.OrderState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import managers.AppSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class InvitationViewModelTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own temp copy of DATA and
     * backend changes do not leak between tests.
     */
    private val backend = StubBackend(File.createTempFile("backend", ".json").apply { writeText(DATA); deleteOnExit() })
    private val api = ApiClient.create(backend.baseUrl)
    private val context = ApplicationProvider.getApplicationContext<MainApplication>()
    private val vm = viewModel("o2")
    private val errors = mutableListOf<Throwable>()
    private val signals = mutableListOf<Any>()
    /**
     * Unconfined runs each collector up to its first suspension immediately, so both are
     * subscribed before any test touches the view model.
     */
    private val collectors = CoroutineScope(Dispatchers.Unconfined).apply {
        launch { vm.errorFlow.collect { errors += it } }
        launch { vm.dismissSignal.collect { signals += it } }
    }

    /** The view model as the graph builds it for a screen whose ORDERID is [orderId]. */
    private fun viewModel(orderId: String?): InvitationViewModel {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.baseUrl)
        // Settings are written before building, so the new view model sees user u1, the user in
        // DATA.
        AppSettings.appsettings.edit().putString("userInfo", """{"userId":"u1"}""").putBoolean("flag_6", true).commit()
        val component = ViewModelComponent(context.appComponent, context.singletonComponent, SavedStateHandle(mapOf("ORDERID" to orderId)))
        return SwitchingProvider(context.appComponent, component, 64).get() as InvitationViewModel
    }

    /** Runs the main looper until [done] holds, for the work the view model launches. */
    private fun await(done: () -> Boolean) {
        // At most 100 rounds of a 20 ms sleep plus a looper drain, about two seconds, before
        // failing.
        repeat(100) { if (done()) return; Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        throw AssertionError("timed out")
    }

    private fun code(e: Throwable) = (e as ApiException).errorCode

    @After fun stop() { collectors.launch { }.cancel(); backend.close() }

    @Test
    fun loadOrderAppliesItAndRefreshesADelegatedOrdersInvitation() {
        runBlocking { loadOrder(vm, "o1") }
        assertEquals("o1", vm.orderState.value!!.orderId)
        assertEquals(OrderState.REDEEMED, vm.stateCollector.value)
        // o1 was redeemed by u2 rather than the signed-in u1, so the flag is set; loading o4,
        // redeemed by u1, clears it again.
        assertTrue(vm.redeemedByOther)
        assertEquals(OrderState.REDEEMED, vm.orderRepository.briefOrders["o1"]!!.state)
        assertFalse(vm.loading.value)
        runBlocking { loadOrder(vm, "o4") }
        assertFalse(vm.redeemedByOther)

        // Accepts x2 outside the view model; loading o2 afterwards must show the invitation as
        // ACCEPTED and the order, once refreshed, as COLLECTION_DELEGATED.
        runBlocking { api.acceptInvitation("x2").getOrThrow() }
        runBlocking { loadOrder(vm, "o2") }
        await { vm.orderState.value?.state == OrderState.COLLECTION_DELEGATED && !vm.loading.value }
        assertEquals(InvitationState.ACCEPTED, vm.invitationState.value!!.state)
        assertEquals(OrderState.COLLECTION_DELEGATED, vm.orderRepository.orders["o2"]!!.state)

        runBlocking { loadOrder(vm, "nope") }
        // An unknown id arrives as exactly one ApiException on errorFlow, and loading is still
        // reset.
        assertEquals("ENTITY_NOT_FOUND", code(errors.single()))
        assertFalse(vm.loading.value)
    }

    @Test
    fun invitationLoadsByPendingOrSavedOrderId() = runBlocking {
        vm.loadInvitation()
        assertEquals("x2", vm.invitationLoaded.value!!.externalId)
        assertTrue(vm.invitationPending)
        assertFalse(vm.loading.value)

        // The pending id is used instead of the saved o3, so x2 is found and no not-found signal
        // is raised.
        val pending = viewModel("o3").apply { pendingOrderId = "o2" }
        pending.loadInvitation()
        assertEquals("x2", pending.invitationLoaded.value!!.externalId)
        assertFalse(pending.notFoundSignal.value)

        vm.savedStateHandle["ORDERID"] = "o3"
        vm.loadInvitation()
        // o3's invitation exists but is in region SE, while the user is in DK; the test expects
        // the not-found signal here.
        assertTrue(vm.notFoundSignal.value)
        vm.savedStateHandle["ORDERID"] = "nope"
        vm.loadInvitation()
        assertEquals("ENTITY_NOT_FOUND", code(errors.single()))
        assertFalse(vm.loading.value)
    }

    @Test
    fun acceptingPublishesAndRefreshesTheOrderOrFails() {
        val invitation = runBlocking { api.getInvitationByOrder("o2").getOrThrow()!! }
        runBlocking { vm.acceptInvitation(invitation) }
        assertEquals(listOf<Any>(AcceptStarted), signals)
        assertEquals(InvitationState.ACCEPTED, vm.invitationLoaded.value!!.state)
        await { vm.orderState.value?.state == OrderState.COLLECTION_DELEGATED }

        // Removes the first invitation, the one for o2, so the next accept cannot find it.
        backend.collection("invitations").removeAt(0)
        runBlocking { vm.acceptInvitation(invitation) }
        assertTrue(vm.notFoundSignal.value)
        backend.collection("user").clear()
        runBlocking { vm.acceptInvitation(invitation) }
        assertEquals("UNAUTHORIZED", code(errors.single()))
        // Each of the three attempts emits AcceptStarted, and each of the two failures adds
        // AcceptFailed, giving five signals in this order.
        assertEquals(listOf(AcceptStarted, AcceptStarted, AcceptFailed, AcceptStarted, AcceptFailed), signals)
    }

    @Test
    fun fetchingTheInvitationPublishesItOrRaisesUnauthorized() {
        runBlocking { vm.loadInvitation() }
        // With no invitation loaded, fetchInvitation is expected only to leave loading false.
        vm.invitationLoaded.value = null
        runBlocking { fetchInvitation(vm) }
        assertFalse(vm.loading.value)
        vm.invitationLoaded.value = runBlocking { api.getInvitationByOrder("o2").getOrThrow() }
        runBlocking { fetchInvitation(vm) }
        await { vm.orderState.value?.orderId == "o2" }

        backend.collection("user").clear()
        runBlocking { fetchInvitation(vm) }
        // Without a user, the fetch sets the unauthorized flag instead of emitting an error.
        assertTrue(vm.getUnauthorized().value)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun orderStateRefreshesAndItemCountChanges() = runBlocking {
        // Starts from a stale ACTIVE copy of o1; the updater replaces it with the backend's
        // REDEEMED state.
        OrderStateUpdater(vm, com.app.tgtg.model.remote.order.Order("o1", OrderState.ACTIVE))()
        assertEquals(OrderState.REDEEMED, vm.orderState.value!!.state)
        assertEquals(OrderState.REDEEMED, vm.stateCollector.value)
        loadOrder(vm, "o2")
        vm.updateItemCount(3)
        val order = vm.orderState.value!!
        assertEquals(3, order.itemCount)
        assertTrue(order.quantityChangePending)
        // Changing the count from 1 to 3 marks a pending quantity change and drops the old 4.5
        // total.
        assertNull(order.totalPrice)
    }

    @Test
    fun smallSteps() = runTest {
        vm.queued.value = true; vm.waiting.value = true; vm.selectionFlag.value = true
        vm.selectedInvitation = runBlocking { api.getInvitationByOrder("o2").getOrThrow() }
        clearQueueFlag(vm); clearWaitingFlag(vm); clearSelectedInvitation(vm)
        assertFalse(vm.queued.value || vm.waiting.value || vm.selectionFlag.value)
        assertNull(vm.selectedInvitation)
        vm.setDelayElapsedAfterDelay()
        assertTrue(vm.delayElapsed)
        assertTrue(DataFlagLoader(vm)())
        vm.reportOrderIdNull()
        // A missing order id is reported on errorFlow as a plain error with this message.
        assertEquals("OrderId is null", errors.single().message)
    }
}

/**
 * Fixture: user u1 in DK; o1 redeemed by u2, o4 redeemed by u1, o2 offered with one item at 4.5;
 * invitations x2 for o2 in DK and x3 for o3 in SE.
 */
private const val DATA = """{
  "user": [{"user_id": "u1", "region": "DK"}],
  "orders": [
    {"order_id": "o1", "state": "REDEEMED", "redeeming_user_id": "u2"},
    {"order_id": "o4", "state": "REDEEMED", "redeeming_user_id": "u1"},
    {"order_id": "o2", "state": "COLLECTION_OFFERED", "item_count": 1, "total_price": 4.5}
  ],
  "invitations": [
    {"id": "o2", "external_id": "x2", "state": "ACTIVE", "related_entity_id": "o2", "region": "DK"},
    {"id": "o3", "external_id": "x3", "state": "ACTIVE", "related_entity_id": "o3", "region": "SE"}
  ]
}"""
