/*
 * Pairs a category card with an item callback; the binding is only a constructor parameter.
 */
package cards

import com.app.tgtg.model.remote.item.response.CategoryCard
import databinding.CategoryCardBinding
import app.actions.ItemChangedCallback

class CategoryCardHolder(
    val categoryCard: CategoryCard,
    itemBinding: CategoryCardBinding,
    val itemChangedCallback: ItemChangedCallback
)
