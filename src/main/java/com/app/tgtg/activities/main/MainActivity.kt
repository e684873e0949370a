package com.app.tgtg.activities.main

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import app.actions.ManufacturerFragment
import app.di.GraphActivity
import com.app.tgtg.R
import kotlinx.coroutines.flow.MutableStateFlow
import u5.MainViewModel

/** The launcher: hosts the delivery tab above the bottom navigation, drawn edge to edge. */
class MainActivity : GraphActivity() {
    /** The system bars' insets. */
    val insetsFlow = MutableStateFlow(Insets.NONE)
    val mainViewModel: MainViewModel by viewModels()
    val navigator = MainNavigator(this)
    val orderDetailsRouter = OrderDetailsRouter()

    /** The order details panel while it shows. */
    var orderBinding: ViewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_main)
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
            insetsFlow.value = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            ViewCompat.onApplyWindowInsets(view, insets)
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, ManufacturerFragment()).commit()
        }
    }

    /** The bottom navigation's height in pixels when it is [visible], else 0. */
    fun bottomNavigationHeight(visible: Boolean) = if (visible) findViewById<View>(R.id.bottomNavigation)!!.layoutParams.height else 0
}
