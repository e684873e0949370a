package com.app.tgtg.activities.main

import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import app.di.GraphActivity
import u5.MainViewModel

class MainActivity : GraphActivity() {
    val mainViewModel: MainViewModel by viewModels()
    val navigator = MainNavigator(this, android.R.id.content)
    val orderDetailsRouter = OrderDetailsRouter()

    /** The order details panel while it shows. */
    var orderBinding: ViewBinding? = null
}
