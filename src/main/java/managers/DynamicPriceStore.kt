package managers

/** Preferences of the current user, whose keys start with the user's key. */
object DynamicPriceStore {
    fun keyPrefix(): String? = AppSettings.settings.getString("current_user_key", null)
}
