/*
 * Holds the special-rewards screen state and runs repository calls in viewModelScope. A reward set
 * through selectedReward is later read by emitSelectedReward and redeemReward, so it must be set
 * before either is called. getRewards publishes the loaded response to rewards, and redeemReward
 * signals success with true on eventFlow. Both raise isLoading before the repository call and
 * lower it on success or failure.
 */
package torlania

import utils.DateFormatter

import discover.TorlaNiaRepository

import android.text.format.DateUtils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.tgtg.model.remote.torlania.SpecialReward
import com.app.tgtg.model.remote.specialrewards.response.SpecialRewardsResponse

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TorlaNiaViewModel(private val torlaNiaRepository: TorlaNiaRepository) : ViewModel() {
    /**
     * Reading this before the first assignment throws, so the selected reward must be set before
     * either the emit or the redeem runs.
     */
    private lateinit var _selectedReward: SpecialReward

    var selectedReward: SpecialReward
        get() = _selectedReward
        set(value) {
            _selectedReward = value
        }

    private val _rewards = MutableStateFlow<SpecialRewardsResponse?>(null)

    val rewards: StateFlow<SpecialRewardsResponse?> = _rewards

    private val _selectedRewardState = MutableStateFlow<SpecialReward?>(null)

    val selectedRewardState: StateFlow<SpecialReward?> = _selectedRewardState

    /**
     * With no replay or buffer, a success event emitted while nothing collects is dropped.
     */
    private val _event = MutableSharedFlow<Boolean>()

    val eventFlow: SharedFlow<Boolean> = _event.asSharedFlow()

    private val _isLoading = MutableStateFlow(false)

    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    fun emitSelectedReward() {
        viewModelScope.launch {
            _selectedRewardState.emit(_selectedReward)
        }
    }

    fun getRewards() {
        viewModelScope.launch {
            _isLoading.emit(true)
            torlaNiaRepository.getTorlaNia()
                .onSuccess { response ->
                    _rewards.emit(response)
                    _isLoading.emit(false)
                }
                .onFailure {
                    _isLoading.emit(false)
                }
        }
    }

    fun redeemReward() {
        viewModelScope.launch {
            _isLoading.emit(true)
            torlaNiaRepository.redeemSpecialReward(_selectedReward.id)
                .onSuccess {
                    _event.emit(true)
                    _isLoading.emit(false)
                }
                .onFailure {
                    _isLoading.emit(false)
                }
        }
    }

    companion object {
        // True when the expiration date lies one to seven days after today
        @JvmStatic
        fun isExpiringSoon(expirationDate: String): Boolean {
            var expiringSoon = false

            for (daysBefore in 1..7) {
                // The loop subtracts whole days from the parsed expiration time and asks whether
                // the result is today. For an expiration three days ahead, subtracting 3 ×
                // 86,400,000 ms lands on today, so the result is true. An expiration today or
                // eight or more days ahead never matches, so the result is false.
                if (DateUtils.isToday(DateFormatter.parse(expirationDate) - daysBefore * 24 * 60 * 60 * 1000L)) {
                    expiringSoon = true
                    break
                }
            }

            return expiringSoon
        }
    }
}
