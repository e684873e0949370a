package com.app.tgtg.activities.rating

import android.os.Bundle
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.content.IntentCompat
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.Order

/** The rating screen: the order and the stars given on the order screen. */
class RatingActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val order = IntentCompat.getParcelableExtra(intent, "order", Order::class.java)
        setContentView(TextView(this).apply { text = getString(R.string.rating_of_order, order?.orderId, intent.getIntExtra("rating", 0)) })
    }
}
