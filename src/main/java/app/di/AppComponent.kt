/*
 * Builds the app-wide object graph. Providers build their dependencies by calling get() on other
 * providers, so the first use of discoverRepository also builds the API client, user repository,
 * location manager, favorites repository and event tracker. Providers that share one object share
 * that dependency; provide* calls and direct constructor calls inside a provider make their own.
 * Objects that need a context take it from appModule, which throws if the context is null.
 */
package app.di

import G4.OrderPaymentRepository
import H7.ResourceProvider
import ac.Provider
import ac.ScopedProviders.memoize
import android.app.Application
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.SavedStateHandle
import api.ApiClient
import api.ApiService
import app.biometric.BioMetricDao
import app.checkout.payment2.CheckoutViewModel
import app.checkout.payment2.PaymentViewModel
import discover.DiscoverRepository
import discover.FavoritesRepository
import discover.TorlaNiaRepository
import discover.UserRepository
import managers.AppSettings
import managers.LocationManager
import p6.StoreRepository
import tracking.EventTrackingManager
import utils.ExperimentManager
import kotlinx.coroutines.MainScope
import zc.CoroutineOwner

/** The app-wide graph, built once by [MainApplication]: each provider builds its object on first use and keeps it. */
class AppComponent(application: Application) {
    @JvmField val appModule = AppModule(application)
    @JvmField val apiClient: Provider<ApiService> = memoize { ApiClient.create() }
    /**
     * The same provider object as apiClient, so both names give one ApiService.
     */
    @JvmField val apiProvider: Provider<ApiService> = apiClient
    @JvmField val appSettings: Provider<AppSettings> = memoize { AppSettings }
    @JvmField val eventTrackingManager = memoize { EventTrackingManager() }
    @JvmField val userRepository = memoize { UserRepository() }
    /**
     * The same provider as userRepository.
     */
    @JvmField val userRepositoryProvider = userRepository
    @JvmField val locationManager = memoize { LocationManager() }
    @JvmField val favoritesRepository = memoize { FavoritesRepository() }
    @JvmField val discoverRepository = memoize {
        DiscoverRepository(
            application, apiClient.get(), userRepository.get(), locationManager.get(), favoritesRepository.get(),
            eventTrackingManager.get(), provideExperimentManager(this)
        )
    }
    @JvmField val torlaNiaRepository = memoize { TorlaNiaRepository(apiClient.get()) }
    @JvmField val storeRepository = memoize { StoreRepository() }
    /**
     * MainScope runs on the main dispatcher with a SupervisorJob, and it lasts as long as this
     * provider keeps it.
     */
    @JvmField val coroutineOwner: Provider<CoroutineOwner> = memoize { MainScope() }
    @JvmField val searchRepository = memoize { SearchRepository() }
    @JvmField val orderRepository = memoize { OrderRepository(apiClient.get()) }
    @JvmField val productRepository = memoize { ProductRepository() }
    /**
     * Built directly, not through a ViewModelProvider, with an empty SavedStateHandle and its own
     * OrderPaymentRepository.
     */
    @JvmField val checkoutViewModel = memoize { CheckoutViewModel(SavedStateHandle(), OrderPaymentRepository(application, apiClient.get())) }
    @JvmField val discoverCache = memoize { DiscoverCache() }
    @JvmField val currencyManager = memoize { CurrencyManager() }
    @JvmField val itemStore = memoize { ItemStore() }
    /**
     * A separate memoized ItemStore, not the one held by itemStore.
     */
    @JvmField val itemDispatcher = memoize { ItemStore() }
    @JvmField val ideal = memoize { Ideal() }
    @JvmField val mapRepository = memoize { MapRepository() }
    @JvmField val searchCache = memoize { SearchCache() }
    @JvmField val appPreferences = memoize { AppPreferences() }
    @JvmField val paymentViewModel = memoize {
        PaymentViewModel(
            application, SavedStateHandle(), OrderPaymentRepository(application, apiClient.get()), ResourceProvider(),
            eventTrackingManager.get(), provideExperimentManager(this)
        )
    }
    @JvmField val deepLinkHandler = memoize { DeepLinkHandler() }
    @JvmField val configRepository = memoize { ConfigRepository() }
    @JvmField val networkMonitor = memoize { NetworkMonitor() }
    @JvmField val walletRepository = memoize { WalletRepository() }
    @JvmField val localNotificationManager = memoize { LocalNotificationManager(application) }
    @JvmField val deviceToken = memoize { DeviceToken() }
    @JvmField val settingsRepository = memoize { SettingsRepository(apiClient.get()) }

    companion object {
        // These build a new object on every call.
        @JvmStatic fun provideTokenStorage(component: AppComponent) = TokenStorage()
        @JvmStatic fun provideExperimentManager(component: AppComponent) = ExperimentManager()
        @JvmStatic fun providePermissionChecker(component: AppComponent) = PermissionChecker()
        @JvmStatic fun provideBioMetricDao(component: AppComponent) = BioMetricDao()
        @JvmStatic fun provideGooglePayCompanion(component: AppComponent) = GooglePayCompanion()
        @JvmStatic fun provideNotificationManager(component: AppComponent): NotificationManagerCompat =
            NotificationManagerCompat.from(component.appModule.context!!)
        @JvmStatic fun ownerScopeDependency(component: AppComponent): Context = component.appModule.context!!
        /**
         * Returns the same application context as ownerScopeDependency.
         */
        @JvmStatic fun orderPaymentDependency(component: AppComponent): Context = component.appModule.context!!
    }
}

/** Holds the application context. */
class AppModule(@JvmField val context: Context?)
