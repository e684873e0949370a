/*
 * Thin repository that passes both suspend calls straight to ApiService and returns their results
 * unchanged.
 */
package discover

import api.ApiService

class TorlaNiaRepository(private val apiService: ApiService) {
    suspend fun getTorlaNia() = apiService.getTorlaNia()

    suspend fun redeemSpecialReward(rewardId: String) = apiService.redeemSpecialReward(rewardId)
}
