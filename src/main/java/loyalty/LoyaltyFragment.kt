package loyalty

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.di.GraphFragment
import app.payment.ui.LayoutActionListener
import com.app.tgtg.R
import databinding.LoyaltyFragmentBinding
import managers.DynamicPriceStore
import p6.ProfileViewModel

/** The loyalty page: the user's loyalty card, its progress banner and the options panel at the bottom. */
class LoyaltyFragment : GraphFragment() {
    var binding: LoyaltyFragmentBinding? = null
    private val viewModel: ProfileViewModel by viewModels()

    fun viewModel() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LoyaltyFragmentBinding(inflater.inflate(R.layout.loyalty_fragment, container, false))
        this.binding = binding
        val observer = binding.root.viewTreeObserver
        observer.addOnGlobalLayoutListener(LayoutActionListener(binding.root, binding.banner, this, 3))
        observer.addOnGlobalLayoutListener(LayoutActionListener(binding.root, this, binding.card, 4))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding!!.root.viewTreeObserver.addOnGlobalLayoutListener(LayoutActionListener(binding!!.root, this, binding!!.card, 5))
    }

    /** Shows the card's progress again from the current user info. */
    fun refresh() {
        binding!!.root.viewTreeObserver.addOnGlobalLayoutListener(LayoutActionListener(binding!!.root, binding!!.banner, this, 3))
        binding!!.root.requestLayout()
    }

    /** Keeps the end of the content above the options panel. */
    fun setBottomOffset(offset: Int) = binding!!.contentContainer.setPadding(0, 0, 0, offset)

    companion object {
        fun setBannerVisible(fragment: LoyaltyFragment, visible: Boolean) {
            fragment.binding!!.bannerText.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}

/** Closes the welcome dialog and marks it seen for the current user. */
class DismissClickListener(private val dialog: Dialog, fragment: LoyaltyFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        DynamicPriceStore.getPreferences().edit()
            .putBoolean("${DynamicPriceStore.getCurrentUserKey() ?: "null"}_loyaltyCardWelcomeDialogSeen", true).apply()
        dialog.dismiss()
    }
}
