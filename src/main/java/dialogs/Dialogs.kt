package dialogs

import android.app.AlertDialog
import android.content.Context
import android.view.View
import com.app.tgtg.activities.itemview.modules.DescriptionModuleView

class DialogBuilder(context: Context) : AlertDialog.Builder(context)

/** Shows the whole description and hides the expand indicator. */
class ExpandClickListener(private val view: DescriptionModuleView, kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        view.binding.descriptionText.maxLines = Int.MAX_VALUE
        view.binding.expandIndicator.visibility = View.INVISIBLE
    }
}
