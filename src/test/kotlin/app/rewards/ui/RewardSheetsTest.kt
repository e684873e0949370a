/*
 * Compose tests, run under Robolectric, for a reward info sheet, a payment-methods sheet and an
 * order card. Each test sets content, clicks through semantics lookups by text or content
 * description, and checks which callbacks fired and in what order through the shared events list.
 * JUnit builds a new instance for each test, so the list always starts empty.
 */
package app.rewards.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.SheetInsets
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.response.PaymentProvider
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RewardSheetsTest {
    /**
     * Plain compose rule: each test supplies its own content through setContent.
     */
    @get:Rule val compose = createComposeRule()
    /**
     * Callbacks append either a string or, for a chosen payment method, the method object itself,
     * so one list records both what fired and the order.
     */
    private val events = mutableListOf<Any>()

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun infoSheetFromDiscoverClosesThroughItsButton() {
        compose.setContent {
            val sheet = rememberModalBottomSheetState()
            val scope = rememberCoroutineScope()
            // onDismissRequest does nothing, so "dismissed" can come only from the content's own
            // callback.
            ModalBottomSheet(onDismissRequest = {}, sheetState = sheet) {
                RewardInfoSheetContent(Modifier, RewardSheetSource.DISCOVER, "a free coffee", scope, sheet) { events += "dismissed" }
            }
        }
        compose.onNodeWithText("Your reward: a free coffee").assertExists()
        compose.onNodeWithText("Got it").performClick()
        // Lets work started by the click, including anything launched in the passed scope, finish
        // before the events are checked.
        compose.waitForIdle()
        assertEquals(listOf("dismissed"), events)
    }

    @Test
    fun paymentMethodsSheetReportsTheChosenMethodAndClose() {
        val card = PaymentMethods(paymentType = PaymentType.CARD, paymentProvider = PaymentProvider.ADYEN)
        compose.setContent {
            // The chosen method is reported by appending the PaymentMethods object itself, while
            // closing appends the string "closed".
            Column { PaymentMethodsSheetContent(LocalDensity.current, SheetInsets(0), listOf(card), { events += "closed" }, { events += it }, listOf(PaymentMethods(paymentProvider = PaymentProvider.SATISPAY))) }
        }
        compose.onNodeWithText("Other payment methods").assertExists()
        compose.onNodeWithText("CARD").performClick()
        compose.onNodeWithContentDescription("Close").performClick()
        // Selecting the card is recorded before the close.
        assertEquals(listOf(card, "closed"), events)
    }

    @Test
    fun orderCardSelectsOnClickAndDismissesThroughClose() {
        // The selection state is created outside the composition so the test can read it after the
        // click.
        val selected = mutableStateOf(false)
        compose.setContent {
            Column { OrderCardBody(1L, true, Order("o1", OrderState.ACTIVE, itemName = "Surprise bag"), { events += "dismissed" }, { events += "clicked" }, selected) }
        }
        compose.onNodeWithText("Surprise bag").performClick()
        compose.onNodeWithText("Close").performClick()
        assertTrue(selected.value)
        // The card click is recorded before the close button's dismiss.
        assertEquals(listOf("clicked", "dismissed"), events)
    }
}
