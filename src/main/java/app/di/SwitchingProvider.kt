/*
 * Builds one of sixty-nine objects, mostly types named as view models, chosen by a fixed integer
 * index, so that a single provider class stands in for many. Each SwitchingProvider holds the
 * app-wide component, a per-view-model holder and its index. get() switches on the index and
 * gathers each constructor argument from one of three places: a provider field on component read
 * through get(), a static AppComponent or ViewModelComponent factory, or moduleHolder. It then
 * returns the new object typed as Any. The index-to-type mapping lives only in the when branches,
 * and the consent branch also reads or creates a persisted id through a private helper.
 */
package app.di

import A6.HelpViewModel
import B4.SplashViewModel
import B6.HiddenStoresViewModel
import C4.GuestViewModel
import C5.ItemDetailViewModel
import C6.ContactViewModel
import D4.DataStore
import D4.DataStoreViewModel
import D5.OrderViewModel
import D6.PaymentOptionsViewModel
import E5.ReservationViewModel
import F5.ActionHandler
import F5.CheckoutFragment
import torlania.TorlaNiaViewModel
import G2.Contexts
import H7.ResourceProvider
import I6.VoucherViewModel
import J5.FilterViewModel
import K5.AccountViewModel
import L5.OrderHistoryViewModel
import L6.HomeViewModel
import L6.TermsViewModel
import M6.MyStoreViewModel
import N6.ReferralViewModel
import app.checkout.payment2.AddressViewModel
import O4.OrderDetailsViewModel
import app.checkout.payment2.PaymentViewModel
import O6.MoreViewModel
import P5.ApiDataSource
import P6.ChallengeViewModel
import Q4.StoreViewModel
import Q5.ManagerViewModel
import Q6.AdsViewModel
import R6.ConsentViewModel
import T5.CheckoutSummaryViewModel
import U6.ProfileOrdersViewModel
import V4.LoginViewModel
import V5.InvitationListViewModel
import app.invitation.InvitationViewModel
import W4.WalletViewModel
import W6.SubscriptionViewModel
import X6.CategoryViewModel
import Y4.OrdersViewModel
import Y5.PostPurchaseViewModel
import Z4.PickupViewModel
import Z5.OnboardingViewModel
import a7.NotificationSettingsViewModel
import ac.Provider
import b6.NotificationExplanationViewModel
import c6.PhonePromptViewModel
import c7.ScanViewModel
import d5.HelpDeskViewModel
import e5.PreferenceStore
import f6.AccountSettingsViewModel
import g6.PaymentMethodsViewModel
import j5.PaymentSetupViewModel
import managers.AppSettings
import java.util.UUID
import l5.SignupViewModel
import l6.CheckoutHistoryViewModel
import l6.SubscriptionsViewModel
import n5.ItemListViewModel
import n5.MapViewModel
import o6.ProductListViewModel
import p6.NotificationsViewModel
import p6.ProfileViewModel
import s5.SettingsViewModel
import s6.ContactUsViewModel
import t6.CartViewModel
import u5.IdealViewModel
import u5.MainViewModel
import v6.ChangeEmailViewModel
import w4.FeedViewModel
import w6.ReferralsViewModel
import x4.DiscoverViewModel
import x6.ReviewViewModel
import z4.DetailsViewModel

/**
 * The three constructor values are read only by get(). component supplies the app-wide providers
 * and the static factory input, moduleHolder supplies the saved-state handle, the order-payment
 * repository source and the data-store context, and index picks the branch. Since index is fixed
 * at construction, one instance always builds the same type. Each get() call runs a constructor
 * again, so it yields a new object every time.
 */
class SwitchingProvider(
    val component: AppComponent,
    val moduleHolder: ViewModelComponent,
    val index: Int
) : Provider<Any> {
    /**
     * Kotlin evaluates named arguments in the order they are written at the call site, so within a
     * branch the provider get() calls run top to bottom. The result is typed Any, so the caller
     * must cast it to the type its index maps to. A cast to the wrong type fails at run time with
     * ClassCastException.
     */
    override fun get(): Any {
        // Valid indices run without gaps from 0 to 68, and each maps to exactly one type. For
        // example, a provider built with index 65 returns a ConsentViewModel, while one built with
        // index 69 reaches the else branch and throws AssertionError.
        return when (index) {
            // savedStateHandle is the only input taken from moduleHolder here. The token storage
            // comes from a static AppComponent factory called with component rather than from a
            // provider field, so that factory is called anew on every construction.
            0 -> CartViewModel(
                savedStateHandle = moduleHolder.savedStateHandle,
                eventTrackingManager = component.eventTrackingManager.get(),
                searchRepository = component.searchRepository.get(),
                orderRepository = component.orderRepository.get(),
                tokenStorage = AppComponent.provideTokenStorage(component)
            )
            // checkoutViewModel is itself resolved from component, so this view model receives
            // that object rather than creating it. Cases 3, 4, 11, 21, 23, 28, 32, 48, 49 and 57
            // read the same provider field.
            1 -> DiscoverViewModel(
                savedStateHandle = moduleHolder.savedStateHandle,
                productRepository = component.productRepository.get(),
                locationManager = component.locationManager.get(),
                discoverRepository = component.discoverRepository.get(),
                userRepository = component.userRepository.get(),
                checkoutViewModel = component.checkoutViewModel.get(),
                eventTrackingManager = component.eventTrackingManager.get()
            )
            // Needs only the discover cache, the same provider field read by cases 9, 15, 31, 32
            // and 56.
            2 -> FeedViewModel(
                discoverCache = component.discoverCache.get()
            )
            // Shares its discover repository, tracking manager and checkout view model inputs with
            // case 1, but takes the store repository and no saved-state handle.
            3 -> ProductListViewModel(

                discoverRepository = component.discoverRepository.get(),
                storeRepository = component.storeRepository.get(),
                eventTrackingManager = component.eventTrackingManager.get(),
                checkoutViewModel = component.checkoutViewModel.get()
            )
            // This is the only branch that fills itemStore from component.itemStore. Cases 13, 20,
            // 28 and 34 fill a parameter of the same name from component.itemDispatcher, so
            // changing one source does not change the other.
            4 -> ItemDetailViewModel(
            discoverRepository = component.discoverRepository.get(),
            eventTrackingManager = component.eventTrackingManager.get(),
            locationManager = component.locationManager.get(),
            storeRepository = component.storeRepository.get(),
            currencyManager = component.currencyManager.get(),
            experimentManager = AppComponent.provideExperimentManager(component),
            favoritesRepository = component.favoritesRepository.get(),
            checkoutViewModel = component.checkoutViewModel.get(),
            itemStore = component.itemStore.get()
        )
            // Its single input is the user repository provider, which many other branches also
            // read, so a change to what that provider returns reaches all of them.
            5 -> NotificationsViewModel(
                userRepository = component.userRepository.get())
            // A new DataStore is constructed on every call from
            // moduleHolder.appComponent.appModule.context. The !! throws NullPointerException when
            // that context is null, so this index cannot be served before the context is set.
            // Cases 28 and 43 build their DataStore the same way.
            6 -> DataStoreViewModel(
                savedStateHandle = moduleHolder.savedStateHandle,
                dataStore = DataStore(moduleHolder.appComponent.appModule.context!!)
            )
            // The order-payment repository comes from a static ViewModelComponent factory fed with
            // moduleHolder, so it is obtained through this holder rather than through component.
            // Cases 17 and 45 obtain theirs through the same call.
            7 -> AddressViewModel(
                savedStateHandle = moduleHolder.savedStateHandle,
                userRepository = component.userRepository.get(),
                eventTrackingManager = component.eventTrackingManager.get(),
                orderPaymentRepository = ViewModelComponent.createOrderPaymentRepository(moduleHolder),
                configRepository = component.userRepository.get()
            )
            // Takes the same two inputs as cases 10 and 36 but builds a different type, so those
            // indices are not interchangeable.
            8 -> MyStoreViewModel(
                userRepository = component.userRepository.get(),
                eventTrackingManager = component.eventTrackingManager.get()
            )
            // Contexts.requireApplication receives the context from component.appModule. Because
            // app is the first argument, a null result makes the !! throw NullPointerException
            // before any later argument is resolved. Case 45 obtains its app the same way.
            9 -> ContactUsViewModel(
                app = Contexts.requireApplication(component.appModule.context)!!,
                savedStateHandle = moduleHolder.savedStateHandle,
                orderRepository = component.orderRepository.get(),
                tokenStorage = AppComponent.provideTokenStorage(component),
                eventTrackingManager = component.eventTrackingManager.get(),
                searchRepository = component.searchRepository.get(),
                userRepository = component.userRepository.get(),
                discoverCache = component.discoverCache.get()
            )
            10 -> StoreViewModel(
                userRepository = component.userRepository.get(),
                eventTrackingManager = component.eventTrackingManager.get()
            )
            // Mixes app-wide providers with the holder's saved-state handle. The api argument
            // takes the same apiClient provider field that cases 14, 16, 22, 35, 43 and 44 pass
            // under the name apiClient.
            11 -> OrderViewModel(
                discoverRepository = component.discoverRepository.get(),
                userRepository = component.userRepository.get(),
                eventTrackingManager = component.eventTrackingManager.get(),
                storeRepository = component.storeRepository.get(),
                currencyManager = component.currencyManager.get(),
                checkoutViewModel = component.checkoutViewModel.get(),
                savedStateHandle = moduleHolder.savedStateHandle,
                api = component.apiClient.get()
            )
            // The saved-state handle is read from moduleHolder at the moment get() runs, so each
            // call passes whatever handle the holder exposes then.
            12 -> SplashViewModel(
                discoverRepository = component.discoverRepository.get(),
                savedStateHandle = moduleHolder.savedStateHandle
            )
            // Its itemStore argument is the item dispatcher provider, not the itemStore field used
            // by case 4.
            13 -> GuestViewModel(
                discoverRepository = component.discoverRepository.get(),
                eventTrackingManager = component.eventTrackingManager.get(),
                savedStateHandle = moduleHolder.savedStateHandle,
                storeRepository = component.storeRepository.get(),
                itemStore = component.itemDispatcher.get()
            )
            14 -> LoginViewModel(
                apiClient = component.apiClient.get(),
                eventTrackingManager = component.eventTrackingManager.get()
            )
            15 -> ReviewViewModel(
                savedStateHandle = moduleHolder.savedStateHandle,
                userRepository = component.userRepository.get(),
                eventTrackingManager = component.eventTrackingManager.get(),
                discoverCache = component.discoverCache.get(),
                discoverRepository = component.discoverRepository.get()
            )
            16 -> OnboardingViewModel(
                eventTrackingManager = component.eventTrackingManager.get(),
                apiClient = component.apiClient.get()
            )
            // Combines the holder-obtained order-payment repository with an experiment manager
            // from the static AppComponent factory. That factory is called once here and
            // separately in every other branch that needs an experiment manager.
            17 -> OrderDetailsViewModel(
                savedStateHandle = moduleHolder.savedStateHandle,
                userRepository = component.userRepository.get(),
                eventTrackingManager = component.eventTrackingManager.get(),
                orderPaymentRepository = ViewModelComponent.createOrderPaymentRepository(moduleHolder),
                experimentManager = AppComponent.provideExperimentManager(component)
            )
            18 -> WalletViewModel(
                currencyManager = component.currencyManager.get(),
                eventTrackingManager = component.eventTrackingManager.get()
            )
            19 -> OrdersViewModel(
                discoverRepository = component.discoverRepository.get()
            )
            // Takes the same seven inputs, in the same order, as case 34, but builds
            // PickupViewModel. An edit to one branch's argument list does not carry over to the
            // other.
            20 -> PickupViewModel(
                discoverRepository = component.discoverRepository.get(),
                eventTrackingManager = component.eventTrackingManager.get(),
                savedStateHandle = moduleHolder.savedStateHandle,
                locationManager = component.locationManager.get(),
                storeRepository = component.storeRepository.get(),
                itemStore = component.itemDispatcher.get(),
                experimentManager = AppComponent.provideExperimentManager(component)
            )
            21 -> ReservationViewModel(
                discoverRepository = component.discoverRepository.get(),
                favoritesRepository = component.favoritesRepository.get(),
                storeRepository = component.storeRepository.get(),
                userRepository = component.userRepository.get(),
                eventTrackingManager = component.eventTrackingManager.get(),
                checkoutViewModel = component.checkoutViewModel.get()
            )
            // ActionHandler is produced by this provider alongside the view models. All of its
            // inputs are app-wide, and it takes no saved-state handle.
            22 -> ActionHandler(
                discoverRepository = component.discoverRepository.get(),
                userRepository = component.userRepository.get(),
                locationManager = component.locationManager.get(),
                eventTrackingManager = component.eventTrackingManager.get(),
                storeRepository = component.storeRepository.get(),
                apiClient = component.apiClient.get(),
                experimentManager = AppComponent.provideExperimentManager(component)
            )
            23 -> AccountViewModel(
                userRepository = component.userRepository.get(),
                eventTrackingManager = component.eventTrackingManager.get(),
                checkoutViewModel = component.checkoutViewModel.get()
            )
            // PreferenceStore is built per call and draws its repository and experiment manager
            // from moduleHolder.appComponent, not from component like the surrounding
            // arguments.
            24 -> HelpDeskViewModel(
                savedStateHandle = moduleHolder.savedStateHandle,
                userRepository = component.userRepository.get(),
                eventTrackingManager = component.eventTrackingManager.get(),
                preferenceStore = PreferenceStore(
                    userRepository = moduleHolder.appComponent.userRepository.get(),
                    experimentManager = AppComponent.provideExperimentManager(moduleHolder.appComponent)
                )
            )
            25 -> HiddenStoresViewModel(
                discoverRepository = component.discoverRepository.get()
            )
            26 -> IdealViewModel(
                ideal = component.ideal.get()
            )
            27 -> SubscriptionViewModel(
                savedStateHandle = moduleHolder.savedStateHandle,
                userRepository = component.userRepository.get(),
                eventTrackingManager = component.eventTrackingManager.get()
            )
            // Ten arguments. The DataStore is constructed fresh from moduleHolder's app context as
            // in case 6. Its !! throws NullPointerException on a null context only after the six
            // arguments above it have already been resolved.
            28 -> PaymentSetupViewModel(
                discoverRepository = component.discoverRepository.get(),
                userRepository = component.userRepository.get(),
                eventTrackingManager = component.eventTrackingManager.get(),
                savedStateHandle = moduleHolder.savedStateHandle,
                locationManager = component.locationManager.get(),
                checkoutViewModel = component.checkoutViewModel.get(),
                dataStore = DataStore(moduleHolder.appComponent.appModule.context!!),
                experimentManager = AppComponent.provideExperimentManager(component),
                storeRepository = component.storeRepository.get(),
                itemStore = component.itemDispatcher.get()
            )
            // The only branch written as a block. ChallengeViewModel has a no-argument
            // constructor, so its repository is assigned as a property after construction instead
            // of being passed in.
            29 -> {
                // Resolved before the tracking manager and before the view model exists, so a
                // failure in this provider stops the branch before anything is constructed.
                val userRepository = component.userRepository.get()
                // The tracking manager is resolved but not kept by this view model
                component.eventTrackingManager.get()
                // also runs the assignment and then yields the same object as the block's value.
                // The caller therefore receives the view model with userRepository already set.
                ChallengeViewModel().also { challengeViewModel ->
                    challengeViewModel.userRepository = userRepository
                }
            }
            // ApiDataSource is constructed anew on each call and wraps the API client taken from
            // moduleHolder.appComponent. The other three arguments come from component.
            30 -> SignupViewModel(
                apiDataSource = (ApiDataSource(
                    moduleHolder.appComponent.apiClient.get()
                )),
                userRepository =  component.userRepository.get(),
                locationManager = component.locationManager.get(),
                eventTrackingManager = component.eventTrackingManager.get()
            )
            // The permission checker comes from a static AppComponent factory called with
            // component. The same style supplies the token storage, experiment manager,
            // notification manager, biometric DAO and Google Pay companion in other branches.
            31 -> ItemListViewModel(
                locationManager = component.locationManager.get(),
                mapRepository = component.mapRepository.get(),
                userRepository = component.userRepository.get(),
                discoverCache = component.discoverCache.get(),
                searchCache = component.searchCache.get(),
                storeRepository = component.storeRepository.get(),
                permissionChecker = AppComponent.providePermissionChecker(component),
                eventTrackingManager = component.eventTrackingManager.get(),
                appPreferences = component.appPreferences.get(),
                experimentManager = AppComponent.provideExperimentManager(component)
            )
            // Eleven inputs, the most of any branch. With case 64, it is one of only two branches
            // that receive both the payment view model and the deep-link handler providers.
            32 -> MainViewModel(
                discoverCache = component.discoverCache.get(),
                userRepository = component.userRepository.get(),
                paymentViewModel = component.paymentViewModel.get(),
                locationManager = component.locationManager.get(),
                orderRepository = component.orderRepository.get(),
                notificationManager = AppComponent.provideNotificationManager(component),
                experimentManager = AppComponent.provideExperimentManager(component),
                eventTrackingManager = component.eventTrackingManager.get(),
                currencyManager = component.currencyManager.get(),
                checkoutViewModel = component.checkoutViewModel.get(),
                deepLinkHandler = component.deepLinkHandler.get()
            )
            33 -> NotificationSettingsViewModel(
                eventTrackingManager = component.eventTrackingManager.get(),
                userRepository = component.userRepository.get()
            )
            // CheckoutFragment is built with a plain constructor call like the view models, and
            // its inputs match case 20 argument for argument.
            34 -> CheckoutFragment(
                discoverRepository = component.discoverRepository.get(),
                eventTrackingManager = component.eventTrackingManager.get(),
                savedStateHandle = moduleHolder.savedStateHandle,
                locationManager = component.locationManager.get(),
                storeRepository = component.storeRepository.get(),
                itemStore = component.itemDispatcher.get(),
                experimentManager = AppComponent.provideExperimentManager(component)
            )
            // Pairs the holder's saved-state handle with the token storage from the static factory
            // and with the raw apiClient. It shares the token storage factory with cases 0, 9 and
            // 64.
            35 -> CheckoutSummaryViewModel(
                savedStateHandle = moduleHolder.savedStateHandle,
                orderRepository = component.orderRepository.get(),
                eventTrackingManager = component.eventTrackingManager.get(),
                tokenStorage = AppComponent.provideTokenStorage(component),
                apiClient = component.apiClient.get()
            )
            36 -> ReferralViewModel(
                userRepository = component.userRepository.get(),
                eventTrackingManager = component.eventTrackingManager.get()
            )
            // Cases 37, 38 and 39 each take only the user repository, so these branches differ
            // solely in the type they build.
            37 -> FilterViewModel(
                userRepository = component.userRepository.get()
            )
            38 -> ProfileViewModel(
                userRepository = component.userRepository.get()
            )
            39 -> NotificationExplanationViewModel(
                userRepository = component.userRepository.get()
            )
            40 -> ContactViewModel(
                userRepository = component.userRepository.get(),
                eventTrackingManager = component.eventTrackingManager.get(),
                experimentManager = AppComponent.provideExperimentManager(component),
                savedStateHandle = moduleHolder.savedStateHandle
            )
            // Gets the notification manager from the same static AppComponent factory as case 32.
            41 -> SettingsViewModel(
                locationManager = component.locationManager.get(),
                userRepository = component.userRepository.get(),
                eventTrackingManager = component.eventTrackingManager.get(),
                notificationManager = AppComponent.provideNotificationManager(component)
            )
            42 -> MoreViewModel(
                orderRepository = component.orderRepository.get(),
                userRepository = component.userRepository.get(),
                eventTrackingManager = component.eventTrackingManager.get()
            )
            // Another fresh DataStore from moduleHolder's context. If that context is null, the !!
            // throws only after the five earlier arguments, including the API client, have been
            // resolved.
            43 -> ManagerViewModel(
                savedStateHandle = moduleHolder.savedStateHandle,
                orderRepository = component.orderRepository.get(),
                userRepository = component.userRepository.get(),
                eventTrackingManager = component.eventTrackingManager.get(),
                apiClient = component.apiClient.get(),
                dataStore = DataStore(moduleHolder.appComponent.appModule.context!!)
            )
            // Pairs the API client provider with a biometric DAO from the static AppComponent
            // factory. Neither input depends on moduleHolder.
            44 -> PaymentOptionsViewModel(
            apiClient = component.apiClient.get(),
            bioMetricDao = AppComponent.provideBioMetricDao(component)
        )
            // The application is resolved first through Contexts.requireApplication with !!, so a
            // null result stops the branch before the repository, the new ResourceProvider and the
            // remaining inputs are built. The repository is the holder-obtained one also used by
            // cases 7 and 17, passed here as paymentRepository.
            45 -> PaymentViewModel(
                app = Contexts.requireApplication(component.appModule.context)!!,
                savedStateHandle = moduleHolder.savedStateHandle,
                paymentRepository = ViewModelComponent.createOrderPaymentRepository(moduleHolder),
                resourceProvider = ResourceProvider(),
                eventTrackingManager = component.eventTrackingManager.get(),
                experimentManager = AppComponent.provideExperimentManager(component)
            )
            46 -> PhonePromptViewModel(
                eventTrackingManager = component.eventTrackingManager.get(),
                userRepository = component.userRepository.get()
            )
            47 -> PostPurchaseViewModel(
                savedStateHandle = moduleHolder.savedStateHandle,
                eventTrackingManager = component.eventTrackingManager.get(),
                userRepository = component.userRepository.get()
            )
            48 -> AdsViewModel(
                savedStateHandle = moduleHolder.savedStateHandle,
                userRepository = component.userRepository.get(),
                checkoutViewModel = component.checkoutViewModel.get(),
                discoverRepository = component.discoverRepository.get()
            )
            49 -> ProfileOrdersViewModel(
                userRepository = component.userRepository.get(),
                eventTrackingManager = component.eventTrackingManager.get(),
                mapRepository = component.mapRepository.get(),
                checkoutViewModel = component.checkoutViewModel.get(),
                discoverRepository = component.discoverRepository.get()
            )
            // The only branch that reads component.configRepository. It shares the network monitor
            // provider with cases 56 and 57.
            50 -> OrderHistoryViewModel(
                userRepository = component.userRepository.get(),
                configRepository = component.configRepository.get(),
                orderRepository = component.orderRepository.get(),
                eventTrackingManager = component.eventTrackingManager.get(),
                networkMonitor = component.networkMonitor.get()
            )
            51 -> ReferralsViewModel(
                userRepository = component.userRepository.get(),
                experimentManager = AppComponent.provideExperimentManager(component),
                eventTrackingManager = component.eventTrackingManager.get()
            )
            52 -> AccountSettingsViewModel(
                savedStateHandle = moduleHolder.savedStateHandle,
                userRepository = component.userRepository.get()
            )
            53 -> PaymentMethodsViewModel(
                savedStateHandle = moduleHolder.savedStateHandle,
                orderRepository = component.orderRepository.get(),
                experimentManager = AppComponent.provideExperimentManager(component),
                eventTrackingManager = component.eventTrackingManager.get()
            )
            54 -> HomeViewModel(
                eventTrackingManager = component.eventTrackingManager.get(),
                userRepository = component.userRepository.get(),
                searchRepository = component.searchRepository.get()
            )
            55 -> DetailsViewModel(
                orderRepository = component.orderRepository.get()
            )
            // Both inputs are app-wide. The network monitor is the same provider field used in
            // case 50.
            56 -> ScanViewModel(
                discoverCache = component.discoverCache.get(),
                networkMonitor = component.networkMonitor.get()
            )
            57 -> ChangeEmailViewModel(
                userRepository = component.userRepository.get(),
                mapRepository = component.mapRepository.get(),
                eventTrackingManager = component.eventTrackingManager.get(),
                checkoutViewModel = component.checkoutViewModel.get(),
                networkMonitor = component.networkMonitor.get(),
                discoverRepository = component.discoverRepository.get()
            )
            // Needs only the order repository and the holder's saved-state handle. Case 64 builds
            // a separate InvitationViewModel type, from another package, with a much larger set of
            // inputs.
            58 -> InvitationListViewModel(
                orderRepository = component.orderRepository.get(),
                savedStateHandle = moduleHolder.savedStateHandle
            )
            // The only branch that reads the torlaNiaRepository provider field.
            59 -> TorlaNiaViewModel(
                torlaNiaRepository = component.torlaNiaRepository.get()
            )
            // The only branch given a coroutine scope, which it takes from
            // component.coroutineOwner.
            60 -> MapViewModel(
                coroutineScope = component.coroutineOwner.get(),
                searchCache = component.searchCache.get(),
                mapRepository = component.mapRepository.get(),
                userRepository = component.userRepository.get(),
                eventTrackingManager = component.eventTrackingManager.get(),
                savedStateHandle = moduleHolder.savedStateHandle
            )
            // Cases 61, 62 and 63 are the only readers of the wallet repository provider.
            61 -> TermsViewModel(
                eventTrackingManager = component.eventTrackingManager.get(),
                userRepository = component.userRepository.get(),
                walletRepository = component.walletRepository.get()
            )
            62 -> CheckoutHistoryViewModel(
                userRepository = component.userRepository.get(),
                walletRepository = component.walletRepository.get(),
                eventTrackingManager = component.eventTrackingManager.get(),
                locationManager = component.locationManager.get(),
                savedStateHandle = moduleHolder.savedStateHandle
            )
            63 -> SubscriptionsViewModel(
                walletRepository = component.walletRepository.get(),
                eventTrackingManager = component.eventTrackingManager.get(),
                locationManager = component.locationManager.get(),
                savedStateHandle = moduleHolder.savedStateHandle
            )
            // Ten inputs. Three come from static AppComponent factories (experiment manager,
            // Google Pay companion and token storage), and each is called again on every
            // construction rather than read from a provider field.
            64 -> InvitationViewModel(
                savedStateHandle = moduleHolder.savedStateHandle,
                orderRepository = component.orderRepository.get(),
                userRepository = component.userRepository.get(),
                paymentViewModel = component.paymentViewModel.get(),
                eventTrackingManager = component.eventTrackingManager.get(),
                experimentManager = AppComponent.provideExperimentManager(component),
                localNotificationManager = component.localNotificationManager.get(),
                googlePayCompanion = AppComponent.provideGooglePayCompanion(component),
                tokenStorage = AppComponent.provideTokenStorage(component),
                deepLinkHandler = component.deepLinkHandler.get()
            )
            // consentScreenUUID is produced by getOrInitConsentScreenUUID, which returns the
            // stored id or creates one. The appSettings provider is resolved first to supply the
            // helper's argument, and deviceToken is resolved last.
            65 -> ConsentViewModel(
                savedStateHandle = moduleHolder.savedStateHandle,
                userRepository = component.userRepository.get(),
                eventTrackingManager = component.eventTrackingManager.get(),
                appPreferences = component.appPreferences.get(),
                consentScreenUUID =
                    (getOrInitConsentScreenUUID(component.appSettings.get())),
                deviceToken = component.deviceToken.get()
            )
            66 -> HelpViewModel(
                savedStateHandle = moduleHolder.savedStateHandle,
                userRepository = component.userRepository.get(),
                eventTrackingManager = component.eventTrackingManager.get()
            )
            // The only branch that reads component.settingsRepository.
            67 -> VoucherViewModel(
                savedStateHandle = moduleHolder.savedStateHandle,
                settingsRepository = component.settingsRepository.get()
            )
            // Index 68 is the highest handled. Requesting 69 or any negative index falls through
            // to the else branch, which throws AssertionError carrying the index.
            68 -> CategoryViewModel(
                savedStateHandle = moduleHolder.savedStateHandle,
                userRepository = component.userRepository.get()
            )
            else -> throw AssertionError(index)
        }
    }

    // Reads the stored consent screen id, creating and saving a new one on first use
    @Suppress("UNUSED_PARAMETER")
    private fun getOrInitConsentScreenUUID(appSettings: AppSettings): String {
        // Looks up the key consentScreenUUID with a null default, so a missing entry yields null.
        var consentScreenUUID = AppSettings.appsettings.getString("consentScreenUUID", null)
        // Only a call on a store that lacks the key takes this path. After that, the saved value
        // is found and returned unchanged, so ConsentViewModels built through index 65 get the
        // same id for as long as the stored entry remains.
        if (consentScreenUUID == null) {
            // A random version 4 UUID from java.util, rendered in the standard 36-character
            // hyphenated form.
            consentScreenUUID = UUID.randomUUID().toString()
            // Writes the new id back under the same key so later calls read it instead of
            // generating another. The method returns its local copy, so this call does not depend
            // on the write having finished.
            AppSettings.appsettings.edit().putString("consentScreenUUID", consentScreenUUID).apply()
        }
        // Non-null at this point: either the stored string or the freshly generated one.
        return consentScreenUUID
    }
}
