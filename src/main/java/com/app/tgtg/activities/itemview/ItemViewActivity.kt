package com.app.tgtg.activities.itemview

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import api.ApiClient
import app.payment.ui.PaymentFragment
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.coroutines.launch
import managers.AppSettings

/** The item screen: loads the item of ITEM_ID and opens its checkout. */
class ItemViewActivity : AppCompatActivity() {
    var item: BasicItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppSettings.init(this)
        val text = TextView(this)
        val checkoutHost = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; addView(text); addView(checkoutHost) })
        val itemId = intent.getStringExtra("ITEM_ID")
        lifecycleScope.launch {
            ApiClient.create().getItem(itemId, ItemRequest(), null, null)
                .onSuccess {
                    item = it
                    text.text = it.information.name
                    val checkout = PaymentFragment().apply { arguments = bundleOf("return_url" to "tgtg://payment") }
                    supportFragmentManager.beginTransaction().add(checkoutHost.id, checkout, "PaymentFragment").commit()
                }
                .onFailure { text.setText(R.string.item_not_found) }
        }
    }
}
