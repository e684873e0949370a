/*
 * Launches one app activity under Robolectric against a stub backend and records what it ends up
 * showing. The stub backend is started from the data file, and ApiClient is pointed at it through
 * a system property. The activity named on the command line is looked up in the manifest and
 * launched with the string extras. The main looper is pumped for about three seconds. The latest
 * toast, whether the activity finished and every visible text are then collected, and the decor
 * view is drawn into a PNG. The text file is written only after the backend and the scenario are
 * closed.
 */
package start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import backend.StubBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * What `./start <Activity> [key=value ...]` runs: the stub backend with a data file, then the
 * activity under Robolectric with the key=values as intent extras. The texts the screen shows go to
 * target/screens/<Activity>.txt and a picture of it to target/screens/<Activity>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenStarter {

    @Test
    fun start() {
        // The activity name is required: without the property, !! throws before anything starts.
        val name = System.getProperty("start.activity")!!
        // Extras are split on single spaces, and tokens without '=' are dropped, so a value can
        // never contain a space; "id=7 x flag=a=b" keeps "id=7" and "flag=a=b".
        val extras = System.getProperty("start.extras").orEmpty().split(' ').filter { '=' in it }
        val data = File(System.getProperty("start.data") ?: "stubs/backend/data.json")
        val out = File("target/screens").apply { mkdirs() }
        val lines = mutableListOf<String>()
        StubBackend(data).use { backend ->
            System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.baseUrl)
            val context = ApplicationProvider.getApplicationContext<android.app.Application>()
            val activities = context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).activities.orEmpty()
            // A full class name or a dotted suffix matches: "Main" finds "com.x.Main" but not
            // "com.x.MyMain". The first match in manifest order wins.
            val className = activities.map { it.name }.firstOrNull { it == name || it.endsWith(".$name") }
                ?: error("no activity $name in the manifest")
            val intent = Intent(context, Class.forName(className))
            // The split is at the first '=' only, so "flag=a=b" puts the string "a=b" under
            // "flag". Every extra is a String.
            extras.forEach { val (k, v) = it.split('=', limit = 2); intent.putExtra(k, v) }
            ActivityScenario.launch<Activity>(intent).use { scenario ->
                repeat(30) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
                // Only the most recent toast is recorded.
                ShadowToast.getTextOfLatestToast()?.let { lines += "toast: $it" }
                // When the activity is already destroyed, only the note is written and no PNG is
                // made.
                if (scenario.state == Lifecycle.State.DESTROYED) lines += "(the activity finished)"
                else scenario.onActivity { activity ->
                    if (activity.isFinishing) lines += "(the activity finished)"
                    val root = activity.window.decorView
                    collect(root, lines)
                    // The size is kept at least 1×1 because Bitmap.createBitmap throws on a zero
                    // width or height, for example before layout.
                    val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                    root.draw(Canvas(bitmap))
                    File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }
            }
        }
        // The texts are written even when the list is empty, which gives a file holding just a
        // newline.
        File(out, "$name.txt").writeText(lines.joinToString("\n", postfix = "\n"))
    }

    /**
     * Walks the view tree depth-first in child order and skips a view that is not VISIBLE,
     * together with its whole subtree. A Compose host is checked first and read through its
     * semantics tree instead of its child views. A TextView with empty text adds nothing.
     */
    private fun collect(view: View, lines: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        when {
            view is ViewRootForTest -> collect(view.semanticsOwner.unmergedRootSemanticsNode, lines)
            view is TextView && view.text.isNotEmpty() -> lines += view.text.toString()
            view is ViewGroup -> for (i in 0 until view.childCount) collect(view.getChildAt(i), lines)
        }
    }

    /**
     * Reads the unmerged semantics tree, so each node's own strings appear separately. A node's
     * text goes before its children's, and its Text list before its EditableText.
     */
    private fun collect(node: SemanticsNode, lines: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { lines += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { lines += it.text }
        node.children.forEach { collect(it, lines) }
    }
}
