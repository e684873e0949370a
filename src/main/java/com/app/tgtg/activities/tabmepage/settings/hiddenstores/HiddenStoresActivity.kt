/*
 * Lists the stores from the view model's hiddenStores flow in a RecyclerView, with one button per
 * store and a spinner drawn over the list until a value arrives. Each button passes kind 16, this
 * activity and its item to ActionDispatcher.
 */
package com.app.tgtg.activities.tabmepage.settings.hiddenstores

import B6.HiddenStoresViewModel
import X4.ActionDispatcher
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.GraphActivity
import com.app.tgtg.R
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.coroutines.launch

/** The stores the user hid; a row's button shows the store again. */
class HiddenStoresActivity : GraphActivity() {
    /**
     * Holds the two views that onCreate builds in code.
     */
    class Binding(val loadingView: TGTGLoadingView, val recyclerView: RecyclerView)

    /**
     * An inner class, so rows can call the activity's getString and pass the activity on click.
     */
    inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The collector in onCreate replaces this list whole on each emission.
         */
        val items = ArrayList<BasicItem>()
        override fun getItemCount() = items.size
        /**
         * Every row is a plain Button, which lets onBindViewHolder cast itemView to Button.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(Button(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as Button).apply {
                // The row text includes the store's id.
                text = getString(R.string.hidden_store_show, item.store.storeId)
                setOnClickListener { ActionDispatcher(16, this@HiddenStoresActivity, item).invoke() }
            }
        }
    }

    lateinit var binding: Binding
    val adapter = Adapter()
    val hiddenStoresViewModel: HiddenStoresViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(TGTGLoadingView(this), RecyclerView(this).also { it.layoutManager = LinearLayoutManager(this); it.adapter = adapter })
        // The loading view is added second, so the FrameLayout draws it above the list.
        setContentView(FrameLayout(this).apply { addView(binding.recyclerView); addView(binding.loadingView) })
        lifecycleScope.launch {
            hiddenStoresViewModel.hiddenStores.collect {
                adapter.items.apply { clear(); addAll(it) }
                // The whole list is replaced, so every row is redrawn.
                adapter.notifyDataSetChanged()
                // The spinner is hidden after any emission, including an empty list.
                binding.loadingView.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }
    }
}
