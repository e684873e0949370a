package androidx.activity

/** kind 21: the order screen's back callback; back closes the screen. */
class J_2(private val activity: ComponentActivity, kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finish()
    }
}
