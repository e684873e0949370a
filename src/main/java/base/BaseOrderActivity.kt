package base

import app.di.GraphActivity
import common.BagView
import kotlinx.coroutines.flow.MutableStateFlow

/** Base of the order screens; [screen] names the screen. */
open class BaseOrderActivity(screen: Int) : GraphActivity() {
    /** The system bar insets the content is padded by. */
    val viewInsets = MutableStateFlow(BagView(0, 0))
}
