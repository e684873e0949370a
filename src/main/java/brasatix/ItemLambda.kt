/*
 * Draws the error placeholder for lazy lists: a picture above one line of text, centered in a
 * column. Two shared instances cover the title (variant 0) and the subtitle (variant 1), so
 * callers pick one and call renderItem from inside a lazy item.
 */
package brasatix

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.app.tgtg.R
import theme.TextStyles

class ItemLambda(val variant: Int) {

    companion object {
        @JvmField
        val errorTitleItem = ItemLambda(0)

        @JvmField
        val errorSubtitleItem = ItemLambda(1)
    }

    @Composable
    fun renderItem(scope: LazyItemScope) {
        // Only 0 maps to the title; every other variant, including 1, shows the subtitle.
        val text = if (variant == 0) R.string.error_title else R.string.error_subtitle

        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                painter = painterResource(id = R.drawable.item_list_sad_view_picture),
                contentDescription = null,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_100))
            )
            Text(
                text = stringResource(id = text),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_huge)),
                style = TextStyles.bodyText
            )
        }
    }
}
