// Stand-in for the minified flow-filter classes (package G1) over kotlinx.coroutines flows: kind 1 lets a known
// (specified) j0.Size through, kind 2 constraints with a bounded side.
package G1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(private val source: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = source.collect(FilteredCollector(collector, kind))
}

class FilteredCollector(private val downstream: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val passes = if (kind == 1) value is Long && value != j0.Size.c
        else value is S0.Constraints && (S0.Constraints.e(value.value) || S0.Constraints.d(value.value))
        if (passes) downstream.emit(value)
    }
}
