/*
 * Pairs a category card with its item callback, taking a category binding at construction.
 */
package cards

import com.app.tgtg.model.remote.item.response.CategoryCard
import databinding.CategoryBinding
import app.actions.ItemChangedCallback

class CategoryCardItem(
    val categoryCard: CategoryCard,
    itemBinding: CategoryBinding,
    val itemChangedCallback: ItemChangedCallback
)
