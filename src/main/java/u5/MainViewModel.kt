/*
 * The main screen's ViewModel takes many dependencies but exposes only two: orderRepository, whose
 * brief orders LoadBriefJob reloads, and the event tracking manager as tracker.
 */
package u5

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import app.checkout.payment2.CheckoutViewModel
import app.di.CurrencyManager
import app.di.DeepLinkHandler
import app.di.DiscoverCache
import app.di.OrderRepository
import app.checkout.payment2.PaymentViewModel
import discover.UserRepository
import managers.LocationManager
import tracking.EventTrackingManager
import utils.ExperimentManager

/**
 * orderRepository is a val so that LoadBriefJob and the tests can reach its briefOrders map.
 */
class MainViewModel(
    discoverCache: DiscoverCache,
    userRepository: UserRepository,
    paymentViewModel: PaymentViewModel,
    locationManager: LocationManager,
    val orderRepository: OrderRepository,
    notificationManager: NotificationManagerCompat,
    experimentManager: ExperimentManager,
    eventTrackingManager: EventTrackingManager,
    currencyManager: CurrencyManager,
    checkoutViewModel: CheckoutViewModel,
    deepLinkHandler: DeepLinkHandler
) : ViewModel() {
    /**
     * This is the same object as the eventTrackingManager argument, made reachable as tracker.
     */
    val tracker = eventTrackingManager
}
