package androidx.activity

/** Runs on a screen after its third-party payment was cancelled: kind 22 (donation) and 24 (item) close it. */
class d_2(private val activity: ComponentActivity, kind: Int) : Runnable {
    override fun run() = activity.finish()
}
