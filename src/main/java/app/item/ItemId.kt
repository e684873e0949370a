/*
 * A parcelable wrapper around one string item id, so the id can travel in fragment argument
 * bundles.
 */
package app.item

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemId(val value: String) : Parcelable
