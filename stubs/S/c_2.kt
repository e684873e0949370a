/* Stand-in for the Compose runtime's long-state policy holder under its minified name. */
package S

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

object c_2 {
    @JvmField
    val b: SnapshotMutationPolicy<Long> = structuralEqualityPolicy()
}
