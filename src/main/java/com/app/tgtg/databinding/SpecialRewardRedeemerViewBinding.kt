/*
 * Holds the root ConstraintLayout of the redeemer layout and the OrderSwiper inside it; the
 * rewards sheet sets a seek bar listener on that OrderSwiper.
 */
package com.app.tgtg.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.app.tgtg.activities.orderview.OrderSwiper

/** Binding of layout special_reward_redeemer_view (made by app.torlania.ui.RedeemerBindingInflater). */
class SpecialRewardRedeemerViewBinding(private val rootView: ConstraintLayout, val redeemer: OrderSwiper) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
