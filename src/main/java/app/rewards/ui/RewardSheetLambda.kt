/*
 * Builds the Compose bodies of several bottom sheets in the rewards area: a reward info sheet, a
 * payment method picker, an order card wrapper and a special reward card with swipe-to-redeem.
 * Each is an extension on ColumnScope, so a caller places it directly inside a column-based sheet.
 * The info sheet button and the swipe control close the sheet the same way. They launch
 * sheetState.hide() in the caller's scope and call the dismiss callback only when that job ends.
 * The special reward card reads the caller's isHighlighted state in many places. Its swipe label's
 * opacity comes from a State<Float> that the caller drives.
 */
package app.rewards.ui

import com.app.tgtg.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.orders.ui.OrderCardContent
import app.payment.ui.PaymentMethodItem
import torlania.RewardStatusEnum
import app.ui.SheetInsets
import app.ui.components.SwipeStyle
import app.ui.components.SwipeToConfirm
import app.ui.text.buildLinkText
import theme.AppColors
import app.ui.theme.AppTextStyles
import app.ui.theme.SheetTextStyles
import utils.DateFormatter
import coil.compose.AsyncImage
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.torlania.SpecialReward
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lays out a header image, a multi-line headline, a detail row and a place row. A close button
 * appears only for the DISCOVER source. The caller's modifier is applied first, so its settings
 * wrap the sizing, padding and scrolling added here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.RewardInfoSheetContent(
    modifier: Modifier,
    source: RewardSheetSource,
    detail: String,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    // Padding comes before verticalScroll, so the padding stays fixed around the scroll viewport
    // and only the inner content scrolls.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentSize()
            .padding(
                start = dimensionResource(R.dimen.reward_spacing_large),
                end = dimensionResource(R.dimen.reward_spacing_large),
                bottom = dimensionResource(R.dimen.sheet_bottom_padding)
            )
            .verticalScroll(rememberScrollState())
    ) {
        Image(
            painter = painterResource(R.drawable.reward_info_header),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            contentScale = ContentScale.Crop
        )
        // The headline resource holds several lines, each rendered centered
        for (line in stringResource(R.string.reward_info_headline).split("\n")) {
            // split("\n") always returns at least one element, so a headline without a newline
            // renders as one Text. An empty resource renders as one empty Text.
            Text(
                text = line,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = TextStyle(
                    color = AppColors.primary,
                    fontSize = 32.sp,
                    fontFamily = AppTextStyles.fontFamily
                )
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
                .padding(top = dimensionResource(R.dimen.reward_spacing_large))
        ) {
            Image(
                painter = painterResource(R.drawable.reward_info_icon_detail),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = dimensionResource(R.dimen.reward_spacing))
                    .align(Alignment.CenterVertically)
            )
            // String.format uses the default locale and fills the resource's first format
            // specifier with detail. If the resource has no specifier, the extra argument is
            // ignored and detail does not appear.
            Text(
                text = String.format(stringResource(R.string.reward_info_detail), detail),
                modifier = Modifier.align(Alignment.CenterVertically),
                style = AppTextStyles.body.copy(color = AppColors.secondaryText)
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
                .padding(top = dimensionResource(R.dimen.reward_spacing))
        ) {
            Image(
                painter = painterResource(R.drawable.reward_info_icon_place),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = dimensionResource(R.dimen.reward_spacing))
                    .align(Alignment.CenterVertically)
            )
            Text(
                text = stringResource(R.string.reward_info_place),
                modifier = Modifier.align(Alignment.CenterVertically),
                style = AppTextStyles.body.copy(color = AppColors.secondaryText)
            )
        }
        // Any source other than DISCOVER gets no button here, so this sheet offers no close action
        // of its own in that case.
        if (source == RewardSheetSource.DISCOVER) {
            // invokeOnCompletion fires when the hide job ends, whether it finishes or is
            // cancelled. This way onDismiss runs after the hide animation instead of cutting it
            // off.
            Button(
                onClick = { scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() } },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(R.dimen.reward_spacing_large)),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary),
                contentPadding = ButtonDefaults.ContentPadding,
                content = RewardSheetButtonContent.content
            )
        }
    }
}

/**
 * Shows a title bar with a close icon, an optional primary list and an "other" list. Tapping any
 * item passes its PaymentMethods to onSelect. The heading of the "other" list is shown even when
 * otherMethods is empty.
 */
@Composable
fun ColumnScope.PaymentMethodsSheetContent(
    density: Density,
    insets: SheetInsets,
    primaryMethods: List<PaymentMethods>,
    onClose: () -> Unit,
    onSelect: (PaymentMethods) -> Unit,
    otherMethods: List<PaymentMethods>
) {
    // insets.bottom is turned into dp with the given density so the content clears the bottom
    // inset. For example, 96 px at density 3.0 gives 32.dp of bottom padding.
    val bottomPadding = with(density) { insets.bottom.toDp() }
    Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = bottomPadding)) {
        Spacer(Modifier.size(16.dp))
        // Both children share one Box: the title is centered and the close icon is aligned to the
        // end over the same area.
        Box(modifier = Modifier.wrapContentHeight()) {
            Text(
                text = stringResource(R.string.payment_methods_title),
                modifier = Modifier.align(Alignment.Center),
                style = SheetTextStyles.header
            )
            // clickable comes after padding, so the 16.dp horizontal padding lies outside the
            // touch area. Role.Button lets accessibility services announce the icon as a button.
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.close),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(horizontal = 16.dp)
                    .clickable(role = Role.Button) { onClose() }
            )
        }
        // When primaryMethods is empty, both this spacer and the list are skipped, so no gap is
        // left above the "other" heading.
        if (primaryMethods.isNotEmpty()) {
            Spacer(Modifier.size(24.dp))
            Column {
                for (methods in primaryMethods) {
                    // Each item gets 8.dp above and below, so two neighbouring items end up 16.dp
                    // apart.
                    Spacer(Modifier.size(8.dp))
                    PaymentMethodItem(methods, onSelect)
                    Spacer(Modifier.size(8.dp))
                }
            }
        }
        Spacer(Modifier.size(24.dp))
        Text(
            text = stringResource(R.string.payment_methods_other),
            style = SheetTextStyles.sectionTitle
        )
        Column {
            for (methods in otherMethods) {
                Spacer(Modifier.size(8.dp))
                PaymentMethodItem(methods, onSelect)
                Spacer(Modifier.size(8.dp))
            }
        }
        Spacer(Modifier.size(24.dp))
    }
}

/**
 * Forwards every argument to OrderCardContent unchanged, including the nullable id and enabled.
 * selectedState is passed by name while the rest are positional.
 */
@Composable
fun ColumnScope.OrderCardBody(
    id: Long?,
    enabled: Boolean?,
    order: Order,
    onDismiss: () -> Unit,
    onClick: () -> Unit,
    selectedState: MutableState<Boolean>
) {
    OrderCardContent(id, enabled, order, onDismiss, onClick, selectedState = selectedState)
}

/**
 * Shows the store header, the reward text, the status-based expiry line and a terms link. When
 * isHighlighted is true, every text switches to the disabled color and the swipe-to-redeem section
 * appears below. These parts read isHighlighted.value during composition, so changing it
 * recomposes the card.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.SpecialRewardCardContent(
    reward: SpecialReward,
    isHighlighted: MutableState<Boolean>,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    swipeTextAlpha: State<Float>
) {
    Column(
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.reward_spacing),
            vertical = dimensionResource(R.dimen.reward_spacing_large)
        )
    ) {
        Row(
            modifier = Modifier
                .padding(bottom = dimensionResource(R.dimen.reward_spacing_large))
                .fillMaxWidth()
        ) {
            // Falls back to a placeholder logo when the store has none
            reward.storeLogoUrl?.let { storeLogoUrl ->
                AsyncImage(
                    model = storeLogoUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .border(1.dp, AppColors.border, CircleShape)
                        .size(40.dp)
                        .align(Alignment.CenterVertically),
                    contentScale = ContentScale.Crop
                )
            } ?: run {
                // The placeholder uses the same clip, border and 40.dp size as the remote logo, so
                // the row keeps the same layout either way.
                Image(
                    painter = painterResource(R.drawable.store_logo_placeholder),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .border(1.dp, AppColors.border, CircleShape)
                        .size(40.dp)
                        .align(Alignment.CenterVertically)
                )
            }
            // weight(1.0f, true) gives this column all the width left after the 40.dp logo and its
            // start padding, so long names stay beside the logo.
            Column(
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.reward_spacing))
                    .align(Alignment.CenterVertically)
                    .fillMaxWidth()
                    .weight(1.0f, true)
            ) {
                Text(
                    text = reward.storeName,
                    style = AppTextStyles.title.copy(
                        color = if (isHighlighted.value) AppColors.disabled else AppColors.primary
                    )
                )
                Text(
                    text = reward.storeAddress,
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.reward_spacing_small)),
                    style = AppTextStyles.title.copy(
                        color = if (isHighlighted.value) AppColors.disabled else AppColors.primary
                    )
                )
            }
        }
        Column(
            modifier = Modifier
                .align(Alignment.Start)
                .fillMaxWidth()
        ) {
            val rewardDetailsText = reward.rewardDetailsText
            // Only a null rewardDetailsText falls back to description. An empty details string is
            // shown as it is.
            Text(
                text = rewardDetailsText ?: reward.description,
                style = AppTextStyles.subtitle.copy(
                    color = if (isHighlighted.value) AppColors.disabled else AppColors.secondaryText
                )
            )
            // Each reward status has its own expiry wording
            val statusTextRes = when (RewardStatusEnum.valueOf(reward.status).ordinal) {
                // The mapping follows the declaration order of RewardStatusEnum's constants, so
                // reordering them changes the wording. valueOf throws IllegalArgumentException
                // when status is not an exact constant name. An ordinal above 2 reaches the
                // throwing else branch.
                0 -> R.string.special_rewards_valid_until
                1 -> R.string.special_rewards_pick_up_by
                2 -> R.string.special_rewards_expired_on
                else -> throw NoWhenBranchMatchedException()
            }
            // The chosen resource takes the formatted expiration date as its single format
            // argument.
            Text(
                text = stringResource(statusTextRes, DateFormatter.format(reward.expirationDate)),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.reward_spacing)),
                style = AppTextStyles.caption.copy(
                    color = if (isHighlighted.value) AppColors.disabled else AppColors.secondaryText
                )
            )
            val linkLabel = stringResource(R.string.special_rewards_terms)
            // The link color follows the highlight state like the other texts. The size and weight
            // stay fixed at 16.sp and bold.
            val linkStyle = SpanStyle(
                color = if (isHighlighted.value) AppColors.disabled else AppColors.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            val termsUrl = reward.termsUrl
            // Only an empty termsUrl falls back to the terms_url resource. A blank but non-empty
            // value is passed on as it is.
            val linkUrl = if (termsUrl.length == 0) stringResource(R.string.terms_url) else termsUrl
            // The same linkText is given to both ClickableText and LinkClickHandler, so the
            // character offsets reported on a tap refer to the text that the handler inspects.
            val linkText = buildLinkText(linkLabel, linkStyle, linkUrl)
            // LocalUriHandler.current can only be read during composition, so it is captured here
            // rather than inside the click callback.
            val uriHandler = LocalUriHandler.current
            // ClickableText calls onClick with the offset of the tapped character.
            ClickableText(
                text = linkText,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.reward_spacing)),
                onClick = LinkClickHandler(linkText, uriHandler, 1)
            )
        }
        // The swipe-to-redeem section exists only while isHighlighted is true. Clearing it removes
        // the control from composition.
        if (isHighlighted.value) {
            Column(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.reward_spacing_large))
                    .wrapContentWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.wrapContentSize(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_swipe),
                        contentDescription = null,
                        tint = AppColors.disabled
                    )
                    Text(
                        text = stringResource(R.string.special_rewards_show_staff),
                        modifier = Modifier.padding(start = dimensionResource(R.dimen.reward_spacing_small)),
                        style = AppTextStyles.body.copy(color = AppColors.border)
                    )
                }
                // The label is drawn after the swipe control in the same Box, so it sits centered
                // on top of the control.
                Box(modifier = Modifier.padding(top = dimensionResource(R.dimen.reward_swipe_top))) {
                    // When the swipe is confirmed, the sheet closes the same way as the info sheet
                    // button: hide first, then onDismiss once the hide job ends.
                    SwipeToConfirm(
                        SwipeStyle.Standard,
                        Modifier
                            .wrapContentHeight()
                            .wrapContentSize(),
                        { scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() } }
                    )
                    // The label's opacity follows swipeTextAlpha, from invisible at 0 to fully
                    // opaque at 1. Reading .value here recomposes the label whenever the caller
                    // changes it.
                    Text(
                        text = stringResource(R.string.special_rewards_slide_to_redeem),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .alpha(swipeTextAlpha.value),
                        style = AppTextStyles.label.copy(color = AppColors.onPrimary)
                    )
                }
            }
        }
    }
}

/** The redeem sheet's card content. */
@OptIn(ExperimentalMaterial3Api::class)
fun RewardSheetLambda(
    reward: SpecialReward, isHighlighted: MutableState<Boolean>, scope: CoroutineScope, sheetState: SheetState,
    onRedeemed: () -> Unit, swipeTextAlpha: State<Float>
): @Composable ColumnScope.() -> Unit = { SpecialRewardCardContent(reward, isHighlighted, scope, sheetState, onRedeemed, swipeTextAlpha) }
