package app.actions

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base view holder for the category card list
 */
internal abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
