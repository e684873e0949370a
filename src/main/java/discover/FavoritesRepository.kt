package discover

import managers.AppSettings

/** The locally stored favourite item ids; a change flags the discover buckets for a refetch. */
class FavoritesRepository {
    fun toggleFavorite(itemId: String, isFavorite: Boolean) {
        val ids = AppSettings.appsettings.getStringSet("favoriteItemIds", emptySet())!!.toMutableSet()
        if (isFavorite) ids += itemId else ids -= itemId
        AppSettings.appsettings.edit().putStringSet("favoriteItemIds", ids).putBoolean("hasFavoritesChanged", true).apply()
    }
}
