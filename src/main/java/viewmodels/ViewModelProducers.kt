package viewmodels

import androidx.activity.ComponentActivity

/** For a ViewModelLazy: kind 7 the activity's ViewModelStore, kind 6 its default factory. */
class ViewModelProducers<T>(private val activity: ComponentActivity, private val kind: Int) : Function0<T> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = (if (kind == 7) activity.viewModelStore else activity.defaultViewModelProviderFactory) as T
}
