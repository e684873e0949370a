/*
 * Builds the rewards navigation graph as a callback on a NavGraphBuilder. With type 0 it registers
 * two screen destinations, "screen_list" and "screen_used_and_expired_list", and both receive the
 * same shared Boolean state. Only the list screen also receives the nav controller. With any other
 * type it nests a "rewards" graph whose builder is a fresh instance with type 0.
 */
package torlania

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

import com.app.tgtg.activities.tabmepage.settings.specialrewards.SpecialRewardsActivity

import app.ui.listing.RewardsListContent

import serializers.UsedAndExpiredRewardsContent

private typealias RewardsScreenContent = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

class NavGraphBuilderLambda(
    private val activity: SpecialRewardsActivity,
    private val state: MutableState<Boolean>,
    private val navController: NavHostController,
    private val type: Int
) : Function1<NavGraphBuilder, Unit> {
    /**
     * The suppression covers the two casts that turn the content objects into the composable
     * lambda type composable() requires.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(host: NavGraphBuilder) {
        if (type == 0) {
            // Screen contents are composable lambdas already
            val listContent = RewardsListContent(3, activity, state, navController)
            host.composable(
                route = "screen_list",
                content = listContent as RewardsScreenContent
            )
            val usedAndExpiredContent = UsedAndExpiredRewardsContent(4, activity, state)
            host.composable(
                route = "screen_used_and_expired_list",
                content = usedAndExpiredContent as RewardsScreenContent
            )
        } else {
            // The start destination must match the "screen_list" route that the type-0 builder
            // registers.
            host.navigation(
                startDestination = "screen_list",
                route = "rewards",
                builder = NavGraphBuilderLambda(activity, state, navController, 0)
            )
        }
    }
}
