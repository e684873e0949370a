package base

import androidx.activity.ComponentActivity
import common.BagView
import kotlinx.coroutines.flow.MutableStateFlow

/** Base of the order screens; [screen] names the screen. */
open class BaseOrderActivity(screen: Int) : ComponentActivity() {
    /** The system bar insets the content is padded by. */
    val viewInsets = MutableStateFlow(BagView(0, 0))
}
