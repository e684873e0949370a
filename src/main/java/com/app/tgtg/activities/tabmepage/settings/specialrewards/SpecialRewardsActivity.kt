/*
 * Shows the rewards screen in Compose and, while a reward is selected and the state flag is true,
 * a bottom sheet for redeeming it. getRewards is called once before composition and again for
 * every event that eventFlow sends. One Boolean state is handed to the collector coroutine, the
 * nav graph builder, the redeem callback and the sheet content. The sheet is composed only while
 * that state is true.
 */
package com.app.tgtg.activities.tabmepage.settings.specialrewards

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.di.GraphActivity
import app.torlania.ui.RedeemBottomSheetContent
import app.torlania.ui.RedeemSeekBarListener
import app.torlania.ui.RedeemerBindingInflater
import app.ui.components.LocalSwipeView
import torlania.NavGraphBuilderLambda
import torlania.RefreshRewardsLambda
import torlania.RewardsCollectorCoroutine
import torlania.TorlaNiaViewModel

class SpecialRewardsActivity : GraphActivity() {
    val viewModel: TorlaNiaViewModel by viewModels()

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.getRewards()
        setContent {
            // True while the selected reward's sheet is open.
            val state = remember { mutableStateOf(false) }
            val navController = rememberNavController()
            LaunchedEffect(Unit) { RewardsCollectorCoroutine(this@SpecialRewardsActivity, state).run() }
            // Every event triggers a new getRewards call, whatever value the event carries.
            LaunchedEffect(Unit) { viewModel.eventFlow.collect { viewModel.getRewards() } }
            NavHost(navController, startDestination = "rewards", builder = NavGraphBuilderLambda(this, state, navController, 1))
            val selected = viewModel.selectedRewardState.collectAsState().value
            val rewards = viewModel.rewards.collectAsState().value?.rewards
            if (state.value && selected != null) {
                // Uses the latest copy of the selected reward from the rewards list, matched by
                // id, so updated data shows; if the list is null or holds no such id, the selected
                // object itself is used.
                val reward = rewards?.find { it.id == selected.id } ?: selected
                // These values are remembered only while the sheet is composed; closing the sheet
                // forgets them, so reopening it starts again with alpha 1.
                val sheet = rememberModalBottomSheetState()
                val scope = rememberCoroutineScope()
                val textAlpha = remember { mutableFloatStateOf(1f) }
                val onRedeem = RefreshRewardsLambda(this, state, 0)
                // Builds a new redeemer view on each call and wires its seek bar to the given
                // confirm callback; LocalSwipeView passes this builder to the sheet content.
                val slider = { onConfirm: () -> Unit ->
                    val binding = RedeemerBindingInflater.inflate(layoutInflater, null, false)
                    binding.redeemer.setOnSeekBarChangeListener(RedeemSeekBarListener(scope, binding, sheet, onConfirm, textAlpha))
                    binding.root
                }
                // Dismissing sets the flag to false, which removes the sheet from composition on
                // the next recomposition.
                ModalBottomSheet(onDismissRequest = { state.value = false }, sheetState = sheet) {
                    CompositionLocalProvider(LocalSwipeView provides slider) {
                        with(RedeemBottomSheetContent(reward, scope, sheet, { state.value = false }, state, onRedeem, textAlpha)) { invoke() }
                    }
                }
            }
        }
    }
}
