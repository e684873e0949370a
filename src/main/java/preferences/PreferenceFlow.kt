package preferences

import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/** The stored flag number [kind] of each preferences snapshot that [data] emits. */
class PreferenceFlow(private val data: Flow<SharedPreferences>, private val kind: Int) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        data.map { it.getBoolean("flag_$kind", false) }.collect(collector)
}
