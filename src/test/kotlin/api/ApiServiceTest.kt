/*
 * Checks the JSON round trip of SpecialReward and the reward endpoints of ApiClient against a
 * StubBackend seeded from a temp file that holds one reward. Each test instance gets its own file,
 * backend and client, and the @After hook closes the backend.
 */
package api

import backend.StubBackend
import com.app.tgtg.model.remote.torlania.SpecialReward
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {

    private val reward = SpecialReward(
        id = "r1", storeId = "s1", status = "ACTIVE", description = "A free coffee",
        expirationDate = "2027-01-10", storeName = "Cafe", storeAddress = "Main St 1", termsUrl = "",
    )

    /**
     * The file wraps the reward's own toJson output under "rewards", so the listing test can
     * compare the parsed result with the same object.
     */
    private val data = File.createTempFile("backend", ".json").apply {
        writeText("""{"rewards":[${reward.toJson()}]}""")
        deleteOnExit()
    }
    private val backend = StubBackend(data)
    private val api = ApiClient.create(backend.baseUrl)

    @After fun stop() = backend.close()

    @Test
    fun specialRewardJson() {
        val json = reward.toJson()
        assertTrue("store_logo_url" !in json)
        assertEquals(reward, SpecialReward.fromJson(json))
        // An unknown key is accepted and the optional store logo stays null, while dropping the
        // store_name field makes parsing throw.
        assertNull(SpecialReward.fromJson(json.replace("{", """{"unknown":1,""")).storeLogoUrl)
        assertThrows(Exception::class.java) { SpecialReward.fromJson(json.replace(""""store_name":"Cafe",""", "")) }
    }

    @Test
    fun rewardsAreListedAndRedeemed() = runBlocking {
        assertEquals(listOf(reward), api.getTorlaNia().getOrThrow().rewards)

        // An unknown reward id yields a failed Result whose ApiException carries the backend's 404
        // status and its error code.
        val unknown = api.redeemSpecialReward("nope").exceptionOrNull() as ApiException
        assertEquals(404, unknown.httpStatus)
        assertEquals("ENTITY_NOT_FOUND", unknown.errorCode)

        assertTrue(api.redeemSpecialReward("r1").isSuccess)
        assertEquals("REDEEMED", api.getTorlaNia().getOrThrow().rewards.single().status)
    }
}
