/*
 * Reads the orderId extra and fetches that order once through the app component's API client. It
 * then shows a two-route Compose navigation graph whose start route offers a button only after the
 * order has loaded.
 */
package com.app.tgtg.activities.donations

import X4.ActionDispatcher
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.di.MainApplication
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.Order

/** The donation of the order in extra orderId: its item opens on "donation_item/<id>". */
class DonationActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, so the fetch below still runs with that id.
        val orderId = intent.getStringExtra("orderId").orEmpty()
        setContent {
            val navController = rememberNavController()
            // Remembered across recompositions; it starts null, so the button stays hidden until a
            // fetch succeeds.
            var order by remember { mutableStateOf<Order?>(null) }
            // Keyed on orderId, so the request runs when the composition first enters, not on
            // every recomposition. A failed result turns into null through getOrNull, so the
            // button stays hidden.
            LaunchedEffect(orderId) { order = (application as MainApplication).appComponent.apiClient.get().getOrder(orderId).getOrNull()?.order }
            NavHost(navController, "donation") {
                composable("donation") {
                    // The click passes kind 11, the loaded order and the nav controller to
                    // ActionDispatcher.
                    order?.let { Button(onClick = { ActionDispatcher(11, it, navController).invoke() }) { Text(stringResource(R.string.donation_open_item)) } }
                }
                // The id comes from the route; a missing argument shows as an empty string in the
                // text.
                composable("donation_item/{id}") { Text(stringResource(R.string.donation_item, it.arguments?.getString("id").orEmpty())) }
            }
        }
    }
}
