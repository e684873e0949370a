/*
 * A view model taking an order repository and saved state, keeping neither.
 */
package V5

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.OrderRepository

class InvitationListViewModel(
    orderRepository: OrderRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel()
