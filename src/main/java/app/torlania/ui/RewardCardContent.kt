/*
 * Renders one reward row: a circular store logo, a column with the description and a
 * status-dependent date line, and a trailing chevron. The date line's wording comes from the
 * reward's status and the expiringSoon flag. Its colour greys out when dimmed is set or the status
 * is EXPIRED. The invoke operator is a ColumnScope extension, so the row is emitted into whichever
 * column calls it.
 */
package app.torlania.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import utils.DateFormatter
import torlania.RewardStatusEnum
import app.theme.ColorPalette
import app.theme.TextStyles

import coil.compose.AsyncImage

import kotlin.NoWhenBranchMatchedException

import com.app.tgtg.R
import com.app.tgtg.model.remote.torlania.SpecialReward

class RewardCardContent(
    private val reward: SpecialReward,
    private val expiringSoon: Boolean,
    private val dimmed: Boolean,
) {

    @Composable
    operator fun ColumnScope.invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(dimensionResource(R.dimen.S16_S8)),
        ) {
            // One modifier serves both the remote logo and the fallback drawable, so both get the
            // 48 dp circular crop and the 1 dp border; clip comes first so the image content is
            // cut to the circle.
            val imageModifier = Modifier
                .clip(CircleShape)
                .border(1.dp, ColorPalette.logoBorder, CircleShape)
                .size(48.dp)
                .align(Alignment.CenterVertically)

            // Copying the property into a local lets the null check smart-cast it for AsyncImage.
            val logoUrl = reward.storeLogoUrl
            if (logoUrl != null) {
                // Coil loads the URL asynchronously, and Crop scales the image to fill the circle.
                AsyncImage(
                    model = logoUrl,
                    contentDescription = null,
                    modifier = imageModifier,
                    contentScale = ContentScale.Crop,
                )
            } else {
                // A reward without a logo URL shows the bundled ic_spr_active drawable instead.
                Image(
                    painter = painterResource(R.drawable.ic_spr_active),
                    contentDescription = null,
                    modifier = imageModifier,
                )
            }

            // Weight 1 gives the text column all the width left after the 48 dp logo and the
            // chevron, so long descriptions wrap instead of pushing the chevron off the row.
            Column(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = dimensionResource(R.dimen.S16_S8)),
            ) {
                Text(
                    text = reward.description,
                    modifier = Modifier.wrapContentWidth(),
                    style = TextStyles.body.copy(
                        color = ColorPalette.textPrimary,
                        textAlign = TextAlign.Start,
                    ),
                )

                // Mapped by enum ordinal, so this depends on RewardStatusEnum declaration order.
                // valueOf throws IllegalArgumentException for an unknown status. expiringSoon only
                // changes the text for ordinal 0, which then shows no date.
                val dateText = when (RewardStatusEnum.valueOf(reward.status).ordinal) {
                    // For example, ordinal 0 with expiringSoon false yields the valid-until string
                    // filled with the formatted expirationDate.
                    0 -> if (expiringSoon) {
                        stringResource(R.string.special_rewards_expiring_soon)
                    } else {
                        stringResource(
                            R.string.special_rewards_valid_until,
                            DateFormatter.formatDate(reward.expirationDate),
                        )
                    }

                    // Ordinals 1 and 2 ignore expiringSoon and always show the formatted date,
                    // differing only in the string resource.
                    1 -> stringResource(
                        R.string.special_rewards_expiration_date,
                        DateFormatter.formatDate(reward.expirationDate),
                    )

                    2 -> stringResource(
                        R.string.special_rewards_expired_date,
                        DateFormatter.formatDate(reward.expirationDate),
                    )

                    else -> throw NoWhenBranchMatchedException()
                }

                // An EXPIRED reward greys its date even when dimmed is false, and dimmed greys the
                // date for every status; only the date line changes colour, while the description
                // keeps textPrimary.
                val dateColor = if (
                    dimmed || RewardStatusEnum.valueOf(reward.status) == RewardStatusEnum.EXPIRED
                ) {
                    ColorPalette.textDisabled
                } else {
                    ColorPalette.textPrimary
                }

                Text(
                    text = dateText,
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = dimensionResource(R.dimen.S4),
                            end = 0.dp,
                            bottom = 0.dp,
                        )
                        .wrapContentWidth(),
                    style = TextStyles.caption.copy(
                        color = dateColor,
                        textAlign = TextAlign.Start,
                    ),
                )
            }

            // The trailing chevron is decorative here, with no content description and no click
            // handler.
            Image(
                painter = painterResource(R.drawable.chevron_forward_24),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(
                        start = dimensionResource(R.dimen.S16_S8),
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp,
                    ),
            )
        }
    }
}
