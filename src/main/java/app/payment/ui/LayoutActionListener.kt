/*
 * Runs a one-shot reaction, chosen by caseIndex, when the target view's tree finishes a layout
 * pass. The caller supplies target, owner and extra, and each case casts owner and extra to the
 * types it expects, so a mismatched pair throws ClassCastException at layout time. Case 0 and the
 * else branch rebuild tag chips. Cases 1 and 6 pad a scroll view and slide in a bottom bar. Case 2
 * collapses a long description, case 3 decides the loyalty card, banner and welcome dialog, cases
 * 4 and 5 set a bottom offset, case 7 hands over a FAQ list, and case 8 reveals a view when text
 * is ellipsized.
 */
package app.payment.ui

import com.app.tgtg.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import animation.AnimationEndAdapter
import ui.ViewFinder
import app.actions.EmptyAnimationCallback
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.itemview.modules.DescriptionModuleView
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.activities.tabprofile.loyaltycard.LoyaltyCardView
import com.app.tgtg.model.remote.item.response.ManufacturerItem
import databinding.CardBinding
import databinding.DescriptionBinding
import databinding.ItemViewBinding
import databinding.LoyaltyBannerBinding
import databinding.MenuItemBinding
import databinding.LoyaltyWelcomeDialogBinding
import dialogs.DialogBuilder
import dialogs.ExpandClickListener
import itemanimation.ItemViewAnimationListener
import loyalty.DismissClickListener
import loyalty.LoyaltyFragment
import manufacturers.ManufacturerFaqCallback
import managers.AppSettings
import managers.DynamicPriceStore
import runners.AnimateRunnable
import tags.TagChipView
import tags.TagsFragment
import tasks.DelayedAnimationRunnable
import viewutils.ViewUtils
import java.util.HashSet

/**
 * Any caseIndex outside 0 to 8 falls into the else branch, which treats owner as a TagsFragment
 * and extra as a HashSet of tag ids.
 */
class LayoutActionListener(
    @JvmField val target: View,
    @JvmField val owner: Any,
    @JvmField val extra: Any,
    @JvmField val caseIndex: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Every branch first unregisters this listener because global layout fires on each layout
     * pass. Several branches add views or change sizes, which would trigger further passes and
     * rerun the same work.
     */
    override fun onGlobalLayout() {
        when (caseIndex) {
            0 -> {
                target.viewTreeObserver.removeOnGlobalLayoutListener(this);
                val displayMetrics = android.util.DisplayMetrics()
                // Expects owner to be a SelectionFragment whose binding is already non-null, and
                // extra to be a HashSet of Int tag ids.
                val selectionFragment = owner as SelectionFragment
                val display = selectionFragment.requireActivity().windowManager.defaultDisplay
                display.getMetrics(displayMetrics)

                val rect1 = android.graphics.Rect()
                val rect2 = android.graphics.Rect()
                // getChildAt returns null when the container is empty, so this step needs at least
                // one existing child. With a single child, the first and last views are the same
                // view.
                val leftView = selectionFragment.binding!!.tagContainer.getChildAt(0)
                val rightView = selectionFragment.binding!!.tagContainer.getChildAt(selectionFragment.binding!!.tagContainer.childCount - 1)

                // Rebuild the chips when the first or the last one is not fully visible
                if (!leftView.getLocalVisibleRect(rect1) || !rightView.getLocalVisibleRect(rect2)) {
                    selectionFragment.binding!!.tagContainer.removeAllViews();
                    // The new chips follow the set's iteration order, which HashSet does not tie
                    // to insertion order. Each id appears only once.
                    val tags = extra as HashSet<Int>;
                    for (tag in tags) {
                        val chip = TagChipView(selectionFragment.requireActivity(), tag)
                        // Weight 1 gives every chip an equal share of the container's spare space
                        // along its orientation, and WRAP_CONTENT keeps each chip's own measured
                        // size as the base.
                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1f
                        )
                        chip.layoutParams = params;
                        selectionFragment.binding!!.tagContainer.addView(chip);
                    }
                }
            }
            1 -> {
                target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val binding = owner as ItemViewBinding
                val itemViewActivity = extra as ItemViewActivity
                // Bottom padding equals the bar's measured height, so the end of the scroll
                // content is not covered by it, plus 26 dp when hasExtraPadding is set. A 200 px
                // bar at density 2 gives 200 or 252 px. The height is only known after layout,
                // which is why this runs here.
                ViewUtils.applyPadding(
                    binding.itemViewScrollView,
                    0,
                    if (!itemViewActivity.itemViewModel().hasExtraPadding) binding.bottomContainer.height else binding.bottomContainer.height + ViewUtils.dpToPx(
                        26
                    ), 7
                )
                // Starts 1.5 bar heights below its final place and slides up to its laid-out
                // position over 500 ms. A 200 px bar starts 300 px down.
                val androidTranslateAnimation = android.view.animation.TranslateAnimation(
                    0F,
                    0F,
                    (binding.bottomContainer.height * 1.5).toFloat(),
                    0F
                )
                androidTranslateAnimation.duration = 500L
                androidTranslateAnimation.setAnimationListener(
                    AnimationEndAdapter(
                        ItemViewAnimationListener(
                            itemViewActivity,
                            binding,
                            0
                        ), ItemViewAnimationListener(itemViewActivity, binding, 1), 4
                    )
                )
                // The animation is not started here. It is handed to a runnable posted on the main
                // looper 500 ms later, so it begins only after that delay and on the UI thread.
                android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(
                    DelayedAnimationRunnable(
                        itemViewActivity,
                        binding,
                        androidTranslateAnimation,
                        4
                    ), 500L
                )
            }
            2 -> {
                target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val descriptionModuleView = owner as DescriptionModuleView
                // A measuredLineCount of 0 means the text has not been measured yet. The setup
                // therefore runs once per view, and a non-zero value left by an earlier pass skips
                // it.
                if (descriptionModuleView.measuredLineCount == 0) {
                    val description = extra as DescriptionBinding
                    descriptionModuleView.measuredLineCount = description.descriptionText.lineCount
                    description.descriptionText.also {
                        // Below 5 lines, the expand indicator is made invisible but keeps its
                        // space, and the height is fixed to the full text: 3 lines of 40 px give
                        // 120 px. At 5 or more lines, the text is capped at 5 lines and the button
                        // gets the expand listener.
                        if (descriptionModuleView.measuredLineCount < 5) {
                            description.expandIndicator.visibility = View.INVISIBLE
                            it.height = it.lineCount * it.lineHeight
                        } else {
                            it.maxLines = 5
                            description.expandButton.setOnClickListener(
                                ExpandClickListener(
                                    descriptionModuleView,
                                    2
                                )
                            )
                        }
                    }
                }
            }
            3 -> {
                target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val loyaltyBannerBinding = owner as LoyaltyBannerBinding
                val loyaltyCardView = loyaltyBannerBinding.cvLoyaltyBanner as LoyaltyCardView
                val loyaltyFragment = extra as LoyaltyFragment
                // The card applies only when the user info has a loyalty card and the
                // isBusinessMode setting is false or missing.
                val shouldShowCard =
                    if (loyaltyFragment.viewModel().repository.getUserInfo().mobileUserLoyaltyCard != null) {
                        !AppSettings.settings.getBoolean("isBusinessMode", false)
                    } else {
                        false
                    }
                // The banner needs four conditions: the card applies, the per-user banner-seen
                // flag is unset, there are no active orders, and progress is below 9. Keys are
                // prefixed with the current user key, or with the text null when there is none,
                // giving e.g. null_loyaltyCardBannerSeen.
                if (shouldShowCard && !DynamicPriceStore.getPreferences().getBoolean(
                        "${DynamicPriceStore.getCurrentUserKey() ?: "null"}_loyaltyCardBannerSeen",
                        false
                    ) && !loyaltyFragment.viewModel().repository.getUserInfo().hasActiveOrders && loyaltyFragment.viewModel().repository.loyaltyProgress() < 9
                ) {
                    loyaltyCardView.showProgress(loyaltyFragment.viewModel().repository.loyaltyProgress())
                    LoyaltyFragment.setBannerVisible(loyaltyFragment, true)
                    // The welcome dialog is considered only at progress exactly 1 and only while
                    // the per-user welcome-seen flag is unset. This branch reads that flag but
                    // never writes it.
                    if (loyaltyFragment.viewModel().repository.loyaltyProgress() == 1) {
                        val sharedPreferences = DynamicPriceStore.getPreferences()
                        val userKey = DynamicPriceStore.getCurrentUserKey() ?: "null"
                        if (!sharedPreferences.getBoolean(
                                "${userKey}_loyaltyCardWelcomeDialogSeen",
                                false
                            )
                        ) {
                            // The content container is passed only to resolve layout params.
                            // attachToRoot is false, so the inflated view is added to the dialog
                            // rather than to the container.
                            val dialogView = LayoutInflater.from(loyaltyFragment.context).inflate(
                                R.layout.loyalty_welcome_dialog,
                                loyaltyFragment.binding!!.contentContainer as FrameLayout,
                                false
                            )
                            // Bind the welcome dialog views, failing on the first missing one
                            val closeButton = ViewFinder.findChildViewById(dialogView, R.id.loyalty_welcome_close) as ImageView?
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ".concat(dialogView.resources.getResourceName(R.id.loyalty_welcome_close))
                                )
                            val headerImage = ViewFinder.findChildViewById(dialogView, R.id.loyalty_welcome_header) as ImageView?
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ".concat(dialogView.resources.getResourceName(R.id.loyalty_welcome_header))
                                )
                            val rootLayout = dialogView as FrameLayout
                            val titleText = ViewFinder.findChildViewById(dialogView, R.id.loyalty_welcome_title) as TextView?
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ".concat(dialogView.resources.getResourceName(R.id.loyalty_welcome_title))
                                )
                            val messageText = ViewFinder.findChildViewById(dialogView, R.id.loyalty_welcome_message) as TextView?
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ".concat(dialogView.resources.getResourceName(R.id.loyalty_welcome_message))
                                )
                            val bodyText = ViewFinder.findChildViewById(dialogView, R.id.loyalty_welcome_body) as TextView?
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ".concat(dialogView.resources.getResourceName(R.id.loyalty_welcome_body))
                                )
                            val footerText = ViewFinder.findChildViewById(dialogView, R.id.loyalty_welcome_footer) as TextView?
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ".concat(dialogView.resources.getResourceName(R.id.loyalty_welcome_footer))
                                )
                            LoyaltyWelcomeDialogBinding(
                                rootLayout,
                                closeButton,
                                headerImage,
                                rootLayout,
                                titleText,
                                messageText,
                                bodyText,
                                footerText,
                                1
                            )
                            val context = loyaltyFragment.requireContext()
                            val dialogBuilder = DialogBuilder(context)
                            dialogBuilder.setView(rootLayout)
                            val alertDialogInstance = dialogBuilder.create()
                            // A transparent window background lets the inflated layout's own
                            // background show instead of the dialog's default frame.
                            alertDialogInstance.window?.setBackgroundDrawable(
                                android.graphics.drawable.ColorDrawable(
                                    android.graphics.Color.TRANSPARENT
                                )
                            )
                            // Outside taps and the back key both leave the dialog open, so the
                            // close button with its DismissClickListener is the only way out that
                            // is set up here.
                            alertDialogInstance.setCanceledOnTouchOutside(false)
                            alertDialogInstance.setCancelable(false)
                            rootLayout.setOnClickListener(null)
                            messageText.text =
                                loyaltyFragment.getString(R.string.loyalty_welcome_message)
                            closeButton.setOnClickListener(
                                DismissClickListener(
                                    alertDialogInstance,
                                    loyaltyFragment
                                )
                            )
                            alertDialogInstance.show()
                        }
                    }
                }
                // Visibility follows shouldShowCard alone, so the card is shown even when the
                // other banner conditions fail and no progress was set above.
                loyaltyCardView.visibility = if (shouldShowCard) View.VISIBLE else View.GONE
            }
            4 -> {
                target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val loyaltyFragment = owner as LoyaltyFragment
                // The offset is the options area's laid-out height minus 2 px, so 120 px gives
                // 118. Case 5 does the same work.
                val additionalOptionsHeight = (extra as CardBinding).additionalOptions.height - 2
                loyaltyFragment.setBottomOffset(additionalOptionsHeight)
            }
            5 -> {
                target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val loyaltyFragment = owner as LoyaltyFragment
                val additionalOptionsHeight = (extra as CardBinding).additionalOptions.height - 2
                loyaltyFragment.setBottomOffset(additionalOptionsHeight)
            }
            6 -> {
                target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Uses the same padding rule, slide-in and 500 ms delayed start as case 1, here
                // for the manufacturer item screen's scroll view and bottom bar, with its own end
                // listeners and runnable.
                val binding = owner as MenuItemBinding
                val detailsActivity = extra as ManufacturerItemDetailsActivity
                ViewUtils.applyPadding(
                    binding.itemViewScrollViewMnu,
                    0,
                    if (!detailsActivity.itemViewModel().hasExtraPadding) binding.bottomContainer.height else binding.bottomContainer.height + ViewUtils.dpToPx(
                        26
                    ), 7
                )
                val animation = android.view.animation.TranslateAnimation(
                    0F,
                    0F,
                    (binding.bottomContainer.height * 1.5).toFloat(),
                    0F
                )
                animation.duration = 500L
                animation.setAnimationListener(
                    AnimationEndAdapter(
                        ManufacturerFaqCallback(binding, 7), EmptyAnimationCallback, 4
                    )
                )
                android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(
                    AnimateRunnable(
                        binding,
                        animation,
                        16
                    ), 500L
                )
            }
            7 -> {
                target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val manufacturerItemDetailsActivity = owner as ManufacturerItemDetailsActivity
                // manufacturerInformation may be null, in which case setFaqList receives null
                // rather than a list.
                val manufacturerInformation =
                    (extra as ManufacturerItem).information.manufacturerInformation
                manufacturerItemDetailsActivity.setFaqList(manufacturerInformation?.faqList)
            }
            8 -> {
                target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val textView = owner as TextView
                // layout is null until the text has been laid out. Only the last line is checked,
                // and its ellipsis count is above zero when the text was cut there. The extra view
                // is only ever made visible here, never hidden.
                val layout = textView.layout
                if (layout != null && layout.lineCount > 0 && layout.getEllipsisCount(layout.lineCount - 1) > 0) {
                    (extra as TextView).visibility = View.VISIBLE
                }
            }
            else -> {
                target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val displayMetrics = android.util.DisplayMetrics()
                // Same rebuild as case 0 but for a TagsFragment, whose binding is read without a
                // null check.
                val tagsFragment = owner as TagsFragment
                val display = tagsFragment.requireActivity().windowManager.defaultDisplay
                display.getMetrics(displayMetrics)

                val rect1 = android.graphics.Rect()
                val rect2 = android.graphics.Rect()
                val firstChild = tagsFragment.binding.tagContainer.getChildAt(0)
                val tagContainer = tagsFragment.binding.tagContainer
                val lastChild = tagContainer.getChildAt(tagContainer.childCount - 1)

                // Rebuild the chips when the first or the last one is not fully visible
                if (!firstChild.getLocalVisibleRect(rect1) || !lastChild.getLocalVisibleRect(rect2)) {
                    tagsFragment.binding.tagContainer.removeAllViews();
                    val tags = extra as HashSet<Int>;
                    for (tag in tags) {
                        val chip = TagChipView(tagsFragment.requireActivity(), tag)
                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1f
                        )
                        chip.layoutParams = params;
                        tagsFragment.binding.tagContainer.addView(chip);
                    }
                }
            }
        }
    }
}

/**
 * Plain string concatenation, used to build the missing-view messages above.
 */
private fun String.concat(other: String) = this + other
