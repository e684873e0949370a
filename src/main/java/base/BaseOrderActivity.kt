package base

import D5.OrderViewModel
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import common.BagView
import kotlinx.coroutines.flow.MutableStateFlow
import tracking.EventTrackingManager

/** Base of the order screens; [screen] names the screen. */
open class BaseOrderActivity(screen: Int) : ComponentActivity() {
    /** The system bar insets the content is padded by. */
    val viewInsets = MutableStateFlow(BagView(0, 0))

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory {
            initializer { OrderViewModel(null, null, EventTrackingManager(), null, null, null, createSavedStateHandle()) }
        }
}
