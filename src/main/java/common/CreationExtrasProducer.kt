package common

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/** For a ViewModelLazy (kind 18): the activity's default creation extras. */
class CreationExtrasProducer(private val activity: ComponentActivity, kind: Int) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
