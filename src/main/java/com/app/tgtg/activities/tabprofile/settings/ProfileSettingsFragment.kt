/*
 * Shows a single log-out button whose click hands the fragment and its confirmShown state to an
 * ActionDispatcher.
 */
package com.app.tgtg.activities.tabprofile.settings

import U6.ProfileSettingsViewModel
import X4.ActionDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.viewModels
import app.di.GraphFragment
import com.app.tgtg.R

/** The profile settings; its button logs out. */
class ProfileSettingsFragment : GraphFragment() {
    /**
     * Holds the Lazy itself, so the view model is created only when viewModelLazy.value is first
     * read.
     */
    val viewModelLazy = viewModels<ProfileSettingsViewModel>()
    /**
     * Starts true and belongs to the fragment instance, so it outlives a recreated view.
     */
    private val confirmShown = mutableStateOf(true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(requireContext()).apply { setText(R.string.log_out); setOnClickListener { ActionDispatcher(22, this@ProfileSettingsFragment, confirmShown).invoke() } }
}
