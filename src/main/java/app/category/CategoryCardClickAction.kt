package app.category

import androidx.viewbinding.ViewBinding
import app.actions.CategoryCardCallback
import com.app.tgtg.model.remote.item.response.CategoryCard

typealias FeaturedCategoryCardClickAction = CategoryCardClickAction

/** Opens the card's category; the binding is not read. */
class CategoryCardClickAction(val card: CategoryCard, binding: ViewBinding, val callback: CategoryCardCallback) : () -> Unit {
    override fun invoke() = callback.onCategoryClicked(card)
}
