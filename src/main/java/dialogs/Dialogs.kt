package dialogs

import android.app.AlertDialog
import android.content.Context
import android.view.View
import com.app.tgtg.activities.itemview.modules.DescriptionModuleView
import S.m_2
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

class DialogBuilder(context: Context) : AlertDialog.Builder(context)

/** Shows the whole description and hides the expand indicator. */
class ExpandClickListener(private val view: DescriptionModuleView, kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        view.binding.descriptionText.maxLines = Int.MAX_VALUE
        view.binding.expandIndicator.visibility = View.INVISIBLE
    }
}

object Dialogs {
    /**
     * A confirmation dialog with [title] and [text] (string ids; [titleText] or [textArg] replace
     * them when given), a confirm button ([confirmText], OK when null) and a dismiss button
     * ([dismissText], Cancel when null) in their colours (packed Compose colours, 0 for the theme's).
     */
    fun ConfirmationDialog(
        title: Int, titleText: String?, icon: Int?, text: Int, confirmColor: Long, onConfirm: Function0<*>,
        confirmText: Int?, onDismiss: Function0<*>, textColor: Long, dismissColor: Long, onDismissRequest: Function0<*>,
        dismissText: Int?, textArg: String?, composer: m_2, changed: Int, changed1: Int, defaults: Int
    ) = composer.compose {
        AlertDialog(
            { onDismissRequest() },
            { TextButton({ onConfirm() }) { Text(stringResource(confirmText ?: android.R.string.ok), color = color(confirmColor)) } },
            dismissButton = {
                TextButton({ onDismiss() }) { Text(stringResource(dismissText ?: android.R.string.cancel), color = color(dismissColor)) }
            },
            title = { Text(titleText ?: stringResource(title)) },
            text = { Text(textArg ?: stringResource(text), color = color(textColor)) }
        )
    }

    private fun color(value: Long) = if (value == 0L) Color.Unspecified else Color(value.toULong())
}
