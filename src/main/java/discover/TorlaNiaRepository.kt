package discover

import api.ApiService
import network.NetworkResponse

class TorlaNiaRepository(private val apiService: ApiService) {
    suspend fun getTorlaNia() = apiService.getTorlaNia().unwrapped()

    suspend fun redeemSpecialReward(rewardId: String) = apiService.redeemSpecialReward(rewardId).unwrapped()
}

/**
 * A Retrofit call that completes before its caller suspends hands back the boxed Result, which the
 * caller then reads as the Result's value: unwrap that one.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> NetworkResponse<T>.unwrapped(): NetworkResponse<T> = getOrNull() as? NetworkResponse<T> ?: this
