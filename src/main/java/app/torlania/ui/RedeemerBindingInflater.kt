/*
 * Inflates the redeemer layout by hand and wraps its root and OrderSwiper child in
 * SpecialRewardRedeemerViewBinding.
 */
package app.torlania.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderSwiper
import com.app.tgtg.databinding.SpecialRewardRedeemerViewBinding

object RedeemerBindingInflater {

    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): SpecialRewardRedeemerViewBinding {
        // Passing attachToRoot false still lets parent supply layout params. Attaching happens
        // below, and attach true with a null parent throws NullPointerException.
        val root = inflater.inflate(R.layout.special_reward_redeemer_view, parent, false)

        if (attach) {
            parent!!.addView(root)
        }

        val rootLayout = root as ConstraintLayout
        // If the layout lacks this ID, inflation fails at once, with the resource name in the
        // message.
        val redeemer = ViewBindings.findChildViewById<OrderSwiper>(root, R.id.redeemer)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.redeemer)}")

        return SpecialRewardRedeemerViewBinding(rootLayout, redeemer)
    }
}
