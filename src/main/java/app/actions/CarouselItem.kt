/*
 * Declares ItemKey, compared by its three nullable ids, and CarouselItem.
 */
package app.actions

import android.view.View

data class ItemKey(val itemId: String?, val cardId: String?, val storeId: String?)

class CarouselItem(val itemKey: ItemKey, val view: View?, index: Int, flags: Int)
