/*
 * Decodes the ITEM extra into a ManufacturerItem, shows its name and registers three layout
 * listeners on the root's observer. setFaqList rebuilds the FAQ rows from scratch on each call.
 */
package com.app.tgtg.activities.main.fragments.manufacturers

import C5.ItemDetailViewModel
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import api.ApiClient
import app.di.GraphActivity
import app.payment.ui.LayoutActionListener
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.ManufacturerFaq
import com.app.tgtg.model.remote.item.response.ManufacturerItem
import databinding.MenuItemBinding

/** A delivery item's details: the item of the ITEM extra (JSON), its FAQ, and the bottom container that slides in. */
class ManufacturerItemDetailsActivity : GraphActivity() {
    private val itemViewModel: ItemDetailViewModel by viewModels()
    /**
     * Set in onCreate; calling setFaqList before that throws.
     */
    private lateinit var binding: MenuItemBinding

    fun itemViewModel() = itemViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MenuItemBinding(layoutInflater.inflate(R.layout.menu_item, null))
        setContentView(binding.root)
        // The extra is required: a missing one throws at !!, and malformed JSON throws from the
        // decoder.
        val item = ApiClient.json.decodeFromString(ManufacturerItem.serializer(), intent.getStringExtra("ITEM")!!)
        binding.itemName.text = item.information.name
        val observer = binding.root.viewTreeObserver
        // The three listeners share one observer and take kinds 6, 7 and 8, each with its own
        // targets.
        observer.addOnGlobalLayoutListener(LayoutActionListener(binding.root, binding, this, 6))
        observer.addOnGlobalLayoutListener(LayoutActionListener(binding.root, this, item, 7))
        observer.addOnGlobalLayoutListener(LayoutActionListener(binding.itemName, binding.itemName, binding.itemNameCut, 8))
    }

    fun setFaqList(faqList: List<ManufacturerFaq>?) {
        // Old rows are cleared first, so repeated calls replace the list instead of appending to
        // it. A null list leaves it empty.
        binding.faqList.removeAllViews()
        faqList?.forEach { faq ->
            binding.faqList.addView(TextView(this).apply { text = "${faq.question}\n${faq.answer}"; setPadding(0, 24, 0, 0) })
        }
    }
}
