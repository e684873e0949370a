/*
 * Shows each saved payment method as a button in a vertical list and rebuilds that list whenever
 * the view model's savedMethods flow emits. A click hands that button's method to an
 * ActionDispatcher. The collector is launched before load() is called, and it runs until the
 * activity's lifecycle scope ends.
 */
package com.app.tgtg.activities.tabmepage.settings.paymentoptions

import D6.PaymentOptionsViewModel
import X4.ActionDispatcher
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.di.GraphActivity
import com.app.tgtg.R
import kotlinx.coroutines.launch

/** The saved payment methods; a method's button deletes it. */
class PaymentOptionsActivity : GraphActivity() {
    val paymentOptionsViewModel: PaymentOptionsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(layout)
        lifecycleScope.launch {
            paymentOptionsViewModel.savedMethods.collect { methods ->
                layout.removeAllViews()
                for (method in methods) layout.addView(Button(this@PaymentOptionsActivity).apply {
                    text = getString(R.string.payment_option_delete, method.paymentProvider, method.cardIdentifier)
                    setOnClickListener { ActionDispatcher(17, this@PaymentOptionsActivity, method).invoke() }
                })
            }
        }
        paymentOptionsViewModel.load()
    }
}
