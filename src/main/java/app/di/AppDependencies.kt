/*
 * Declares the types of those objects. All are empty except SettingsRepository, which keeps the
 * ApiService it is built with.
 */
package app.di

import api.ApiService

// App-wide objects that AppComponent provides under these names.
class SearchRepository
class ProductRepository
class DiscoverCache
class CurrencyManager
class ItemStore
class Ideal
class MapRepository
class SearchCache
class AppPreferences
class DeepLinkHandler
class ConfigRepository
class NetworkMonitor
class WalletRepository
class DeviceToken
class SettingsRepository(val api: ApiService)
class TokenStorage
class PermissionChecker
class GooglePayCompanion
