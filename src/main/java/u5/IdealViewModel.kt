/*
 * A ViewModel that takes an Ideal instance when it is constructed.
 */
package u5

import androidx.lifecycle.ViewModel
import app.di.Ideal

class IdealViewModel(
    ideal: Ideal
) : ViewModel()
