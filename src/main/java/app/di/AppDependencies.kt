package app.di

// App-wide objects that AppComponent provides under these names; no first-commit file calls a member of them yet.
class SearchRepository
class OrderRepository
class ProductRepository
class CheckoutViewModel
class DiscoverCache
class CurrencyManager
class ItemStore
class Ideal
class MapRepository
class SearchCache
class AppPreferences
class PaymentViewModel
class DeepLinkHandler
class ConfigRepository
class NetworkMonitor
class WalletRepository
class LocalNotificationManager
class DeviceToken
class SettingsRepository
class TokenStorage
class PermissionChecker
class GooglePayCompanion
