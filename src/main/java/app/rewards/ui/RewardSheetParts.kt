/*
 * Shared pieces of a reward sheet: where it was opened from, the close button's label content, and
 * a handler that opens a link from annotated text.
 */
package app.rewards.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.ui.text.URL_TAG
import com.app.tgtg.R

/** Where a reward sheet was opened from. */
enum class RewardSheetSource { DISCOVER, SPECIAL_REWARDS }

object RewardSheetButtonContent {
    /**
     * One lambda reused for every close button; the label is resolved while composing.
     */
    val content: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.reward_info_close)) }
}

/** Opens the URL annotated at the clicked offset of [text]. */
class LinkClickHandler(private val text: AnnotatedString, private val uriHandler: UriHandler, private val kind: Int) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        // Only URL_TAG annotations covering the clicked offset count. The first one is opened, and
        // if there is none the click does nothing.
        text.getStringAnnotations(URL_TAG, offset, offset).firstOrNull()?.let { uriHandler.openUri(it.item) }
    }
}
