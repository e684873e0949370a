package base

import app.di.GraphActivity
import common.SystemBarInsets
import kotlinx.coroutines.flow.MutableStateFlow

/** Base of the order screens; [screen] names the screen. */
open class BaseOrderActivity(screen: Int) : GraphActivity() {
    /** The system bar insets the content is padded by. */
    val viewInsets = MutableStateFlow(SystemBarInsets(0, 0))
}
