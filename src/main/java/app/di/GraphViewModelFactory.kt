/*
 * Builds view models from the graph by class name. A class's position in VIEW_MODELS picks the
 * public field provider<position> of ViewModelComponent, which is read by reflection. Each create
 * call builds a new ViewModelComponent, so each view model gets its own SavedStateHandle from that
 * call's extras. A new entry needs a matching field at the same position.
 */
package app.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The default ViewModelProvider.Factory of the app's activities and fragments: a class that SwitchingProvider
 * builds comes from a new ViewModelComponent with the SavedStateHandle of the creation extras; others go to [fallback].
 */
class GraphViewModelFactory(private val fallback: ViewModelProvider.Factory) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Matches the exact binary class name. For example, o6.ProductListViewModel is at position
        // 3, so it is read from provider3.
        val index = VIEW_MODELS.indexOf(modelClass.name)
        // Classes not in the list are built by the factory this one wraps.
        if (index < 0) return fallback.create(modelClass, extras)
        // Throws if the extras carry no application or one that is not a MainApplication.
        val app = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as MainApplication
        // createSavedStateHandle throws if the extras lack the saved-state registry owner or the
        // view model store owner.
        val component = ViewModelComponent(app.appComponent, app.singletonComponent, extras.createSavedStateHandle())
        // getField throws if ViewModelComponent has no such public field, and cast throws if the
        // provider returns another type.
        return modelClass.cast((ViewModelComponent::class.java.getField("provider$index").get(component) as SwitchingProvider).get())!!
    }

    companion object {
        /** The classes SwitchingProvider builds, by index. */
        @JvmField
        val VIEW_MODELS = listOf(
            "t6.CartViewModel", "x4.DiscoverViewModel", "w4.FeedViewModel", "o6.ProductListViewModel",
            "C5.ItemDetailViewModel", "p6.NotificationsViewModel", "D4.DataStoreViewModel", "app.checkout.payment2.AddressViewModel",
            "M6.MyStoreViewModel", "s6.ContactUsViewModel", "Q4.StoreViewModel", "D5.OrderViewModel",
            "B4.SplashViewModel", "C4.GuestViewModel", "V4.LoginViewModel", "x6.ReviewViewModel",
            "Z5.OnboardingViewModel", "O4.OrderDetailsViewModel", "W4.WalletViewModel", "Y4.OrdersViewModel",
            "Z4.PickupViewModel", "E5.ReservationViewModel", "F5.ActionHandler", "K5.AccountViewModel",
            "d5.HelpDeskViewModel", "B6.HiddenStoresViewModel", "u5.IdealViewModel", "W6.SubscriptionViewModel",
            "j5.PaymentSetupViewModel", "P6.ChallengeViewModel", "l5.SignupViewModel", "n5.ItemListViewModel",
            "u5.MainViewModel", "a7.NotificationSettingsViewModel", "F5.CheckoutFragment",
            "T5.CheckoutSummaryViewModel", "N6.ReferralViewModel", "J5.FilterViewModel", "p6.ProfileViewModel",
            "b6.NotificationExplanationViewModel", "C6.ContactViewModel", "s5.SettingsViewModel",
            "O6.MoreViewModel", "Q5.ManagerViewModel", "D6.PaymentOptionsViewModel", "app.checkout.payment2.PaymentViewModel",
            "c6.PhonePromptViewModel", "Y5.PostPurchaseViewModel", "Q6.AdsViewModel", "U6.ProfileOrdersViewModel",
            "L5.OrderHistoryViewModel", "w6.ReferralsViewModel", "f6.AccountSettingsViewModel",
            "g6.PaymentMethodsViewModel", "L6.HomeViewModel", "z4.DetailsViewModel", "c7.ScanViewModel",
            "v6.ChangeEmailViewModel", "V5.InvitationListViewModel", "torlania.TorlaNiaViewModel",
            "n5.MapViewModel", "L6.TermsViewModel", "l6.CheckoutHistoryViewModel", "l6.SubscriptionsViewModel",
            "app.invitation.InvitationViewModel", "R6.ConsentViewModel", "A6.HelpViewModel", "I6.VoucherViewModel",
            "X6.CategoryViewModel"
        )
    }
}

/** Base of the app's activities: view models come from the graph. */
open class GraphActivity : FragmentActivity() {
    /**
     * Each read wraps the framework's default factory in a new GraphViewModelFactory, so `by
     * viewModels()` goes through the graph.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = GraphViewModelFactory(super.defaultViewModelProviderFactory)
}

/** Base of the app's fragments: view models come from the graph. */
open class GraphFragment : Fragment() {
    /**
     * The same as in GraphActivity. This is how ManufacturerFragment's ProductListViewModel is
     * built from provider3.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = GraphViewModelFactory(super.defaultViewModelProviderFactory)
}
