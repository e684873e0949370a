package com.app.tgtg.activities.main

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity
import com.app.tgtg.model.remote.order.OrderType

/** Opens the order screens from [activity] and knows the fragment showing in its container. */
class MainNavigator(private val activity: FragmentActivity) {
    /** An invitation order opens on its invitation's id. */
    fun openOrder(orderId: String? = null, invitationId: String? = null, orderType: OrderType) {
        val screen = if (orderType == OrderType.MANUFACTURER) ManufacturerOrderActivity::class.java else SurpriseBagOrderActivity::class.java
        activity.startActivity(Intent(activity, screen).putExtra("ORDERID", invitationId ?: orderId))
    }

    fun currentFragment(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
}

/** Closes the order details panel. */
class OrderDetailsRouter {
    fun close(binding: ViewBinding) {
        binding.root.visibility = View.GONE
    }
}
