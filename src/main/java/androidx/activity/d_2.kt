package androidx.activity

/** Runs on a screen after its third-party payment was cancelled: kind 22 (donation) and 24 (item) close it. */
class d_2(private val activity: ComponentActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 22 || kind == 24) activity.finish()
    }
}
