/*
 * Collects window insets from the activity and applies them as padding on the manufacturer screen.
 * The header takes the top inset. The list takes the bottom navigation height plus the bottom
 * inset. Each view keeps its other paddings. An emission that arrives while the fragment has no
 * binding is dropped.
 */
package app.actions

import com.app.tgtg.activities.main.MainActivity
import flows.collectValues

suspend fun manufacturerCollectCoroutine(activity: MainActivity, fragment: ManufacturerFragment) {
    activity.insetsFlow.collectValues {
        val fragmentBinding = fragment.binding
        if (fragmentBinding != null) {
            fragmentBinding.headerContainer.setPadding(
                fragmentBinding.headerContainer.paddingLeft,
                it.top,
                fragmentBinding.headerContainer.paddingRight,
                fragmentBinding.headerContainer.paddingBottom
            )
            val paddingLeft = fragmentBinding.recyclerView.paddingLeft
            val paddingTop = fragmentBinding.recyclerView.paddingTop
            val paddingRight = fragmentBinding.recyclerView.paddingRight
            // Keep the list clear of the bottom navigation and the system bar
            val navigationHeight = (fragment.activity as MainActivity).bottomNavigationHeight(true)
            // For example, a navigation height of 56 plus a bottom inset of 24 gives 80.
            val i = navigationHeight + it.bottom
            fragmentBinding.recyclerView
                .setPadding(paddingLeft, paddingTop, paddingRight, i)
        }
    }
}
