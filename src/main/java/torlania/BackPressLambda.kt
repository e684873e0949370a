/*
 * Invoked as a no-argument callback, it hands a back press to the special-rewards activity's
 * back-press dispatcher for every type value.
 */
package torlania

import com.app.tgtg.activities.tabmepage.settings.specialrewards.SpecialRewardsActivity

class BackPressLambda(private val activity: SpecialRewardsActivity, private val type: Int) : Function0<Unit> {
    override fun invoke() {
        if (type == 0) {
            activity.onBackPressedDispatcher.onBackPressed()
        } else {
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
