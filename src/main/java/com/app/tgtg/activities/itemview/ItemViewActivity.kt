/*
 * Fetches the item named by the ITEM_ID extra on the lifecycle scope. On success it fills the
 * name, description and items-left texts, adds a PaymentFragment into the checkout host and
 * registers a layout listener on the root. On failure only the name field changes, to a not-found
 * text.
 */
package com.app.tgtg.activities.itemview

import C5.ItemDetailViewModel
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.di.GraphViewModelFactory
import app.di.MainApplication
import app.payment.ui.LayoutActionListener
import app.payment.ui.PaymentFragment
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.response.BasicItem
import databinding.ItemViewBinding
import kotlinx.coroutines.launch

/** The item screen: loads the item of ITEM_ID, shows its checkout and slides in the bottom container with the items left. */
class ItemViewActivity : AppCompatActivity() {
    /**
     * Set only on a successful fetch; it is null before that and after a failure.
     */
    var item: BasicItem? = null
    private val itemViewModel: ItemDetailViewModel by viewModels()

    /**
     * Wraps the default factory, so the viewModels() delegate above creates itemViewModel through
     * GraphViewModelFactory.
     */
    override val defaultViewModelProviderFactory get() = GraphViewModelFactory(super.defaultViewModelProviderFactory)

    /**
     * Gives other classes access to the private view model.
     */
    fun itemViewModel() = itemViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ItemViewBinding(layoutInflater.inflate(R.layout.item_view, null))
        setContentView(binding.root)
        // getStringExtra returns null when the extra is absent, and that null is passed to getItem
        // unchanged.
        val itemId = intent.getStringExtra("ITEM_ID")
        lifecycleScope.launch {
            (application as MainApplication).appComponent.apiClient.get().getItem(itemId, ItemRequest(), null, null)
                .onSuccess {
                    item = it
                    binding.itemName.text = it.information.name
                    binding.description.setDescription(it.information.description)
                    binding.itemsLeft.text = getString(R.string.items_left, it.itemsAvailable)
                    // The payment fragment receives its return URL through its arguments bundle.
                    val checkout = PaymentFragment().apply { arguments = bundleOf("return_url" to "tgtg://payment") }
                    // Tagged "PaymentFragment", so the fragment manager can find it by that tag.
                    supportFragmentManager.beginTransaction().add(binding.checkoutHost.id, checkout, "PaymentFragment").commit()
                    // Registered only after the views are filled, with the root, the binding, this
                    // activity and kind 1.
                    binding.root.viewTreeObserver.addOnGlobalLayoutListener(LayoutActionListener(binding.root, binding, this@ItemViewActivity, 1))
                }
                .onFailure { binding.itemName.setText(R.string.item_not_found) }
        }
    }
}
