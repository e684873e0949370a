/*
 * A ViewModel that takes an OrderRepository when it is constructed.
 */
package z4

import androidx.lifecycle.ViewModel
import app.di.OrderRepository

class DetailsViewModel(
    orderRepository: OrderRepository
) : ViewModel()
