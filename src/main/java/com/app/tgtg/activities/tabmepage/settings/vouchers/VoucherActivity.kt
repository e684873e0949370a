/*
 * Shows two navigation screens in Compose: the ids of the active vouchers with a button, and an
 * expired list under the route screen_expired. Both lists come from the view model's state flows,
 * which are collected at the top so either screen recomposes when they change. onCreate also
 * starts a fetch of active vouchers in the view model's scope and writes a successful result into
 * vouchers.
 */
package com.app.tgtg.activities.tabmepage.settings.vouchers

import I6.VoucherViewModel
import X4.ActionDispatcher
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.checkout.payment.CoroutineLauncher
import app.di.GraphActivity
import com.app.tgtg.R

/** The active vouchers; "expired" opens the expired screen and loads the used and expired ones. */
class VoucherActivity : GraphActivity() {
    private val voucherViewModel: VoucherViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val navController = rememberNavController()
            val vouchers by voucherViewModel.vouchers.collectAsState()
            val expired by voucherViewModel.expiredVouchers.collectAsState()
            NavHost(navController, "vouchers") {
                composable("vouchers") {
                    Column {
                        vouchers.forEach { Text(it.id) }
                        // Each click builds a new ActionDispatcher with the navController and this
                        // activity.
                        Button(onClick = { ActionDispatcher(19, navController, this@VoucherActivity).invoke() }) { Text(stringResource(R.string.vouchers_show_expired)) }
                    }
                }
                // This route string must match the route that code navigates to; navigating to an
                // unknown route throws.
                composable("screen_expired") { Column { Text(stringResource(R.string.vouchers_expired)); expired.forEach { Text(it.id) } } }
            }
        }
        // This runs on every onCreate, so each recreation of the activity fetches again; only a
        // success result replaces the list.
        CoroutineLauncher.launch(voucherViewModel.viewModelScope) {
            voucherViewModel.settingsRepository.api.getActiveVouchers().onSuccess { voucherViewModel.vouchers.value = it.vouchers }
        }
    }

    companion object {
        /**
         * Gives code outside the class access to the private view model.
         */
        fun viewModelOf(activity: VoucherActivity) = activity.voucherViewModel
    }
}
