/*
 * Shows one button that passes the fragment and the warning string from its arguments to an
 * ActionDispatcher. The view model is scoped to the host activity, so the activity and its other
 * fragments share the same instance.
 */
package com.app.tgtg.customview.xmlcheckoutaddressfragment

import O4.OrderDetailsViewModel
import X4.ActionDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.activityViewModels
import app.di.GraphFragment
import com.app.tgtg.R
import com.app.tgtg.model.remote.user.requests.UserAddress

/** The checkout's address step: ignoring the warning in arguments' warning saves [userAddress] anyway and goes back. */
class XmlCheckoutAddressFragment : GraphFragment() {
    val addressViewModel: OrderDetailsViewModel by activityViewModels()
    /**
     * Stays null until something outside assigns it; nothing in this class sets it.
     */
    var userAddress: UserAddress? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = Button(requireContext()).apply {
        setText(R.string.address_ignore_warning)
        // The warning is read at click time and is null when the fragment has no arguments or no
        // warning key.
        setOnClickListener { ActionDispatcher(26, this@XmlCheckoutAddressFragment, arguments?.getString("warning")).invoke() }
    }
}
