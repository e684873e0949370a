/*
 * Produces values on demand for the manufacturer fragment. Case 0 builds a LoadingOverlay from the
 * fragment's context, and any other case calls onRetry and returns Unit.
 */
package app.actions

import views.LoadingOverlay

class ManufacturerFragmentFactory(
    private val fragment: ManufacturerFragment,
    private val caseIndex: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                LoadingOverlay(fragment.requireContext())
            }
            else -> {
                ManufacturerFragment.onRetry(fragment)
                Unit
            }
        }
    }
}
