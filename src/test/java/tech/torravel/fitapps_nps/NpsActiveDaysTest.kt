/*
 * Checks the NPS active-day rules through interactors taken from NpsDiFactory, starting each test
 * from deleted local data. Three last-active-day increases make the score prompt due exactly once,
 * and two same-day session increases count as one active day. The feedback API fails on any call,
 * because nothing should be sent here.
 */
package tech.torravel.fitapps_nps

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import tech.torravel.fitapps_nps.data.network.FeedbackApiService
import tech.torravel.fitapps_nps.data.network.request.FeedbackRequest
import tech.torravel.fitapps_nps.domain.interactor.DeleteLocalNpsDataInteractor
import tech.torravel.fitapps_nps.domain.interactor.GetCurrentActiveDayFlowInteractor
import tech.torravel.fitapps_nps.domain.interactor.IncreaseActiveDayInteractor
import tech.torravel.fitapps_nps.domain.interactor.NeedToShowNpsInteractor
import tech.torravel.fitapps_nps.domain.model.enum_.NpsActiveDayIncreaseType

@RunWith(RobolectricTestRunner::class)
class NpsActiveDaysTest {

    private val factory = NpsDiFactory(
        ApplicationProvider.getApplicationContext<Context>(),
        object : FeedbackApiService {
            override suspend fun sendFeedback(requests: List<FeedbackRequest>): Response<Unit> =
                error("no feedback is sent here")
        },
    )

    /**
     * Looks the interactor up by its class in the factory and casts it to the requested type.
     */
    private inline fun <reified T : Any> interactor(): T = factory.get(T::class) as T

    /**
     * Deletes the stored NPS data before each test, so counts left by an earlier test do not carry
     * over.
     */
    @Before
    fun startAsANewUser() = runBlocking { interactor<DeleteLocalNpsDataInteractor>().invoke() }

    @Test
    fun theThirdActiveDayAsksTheUserForAScoreOnce() {
        val increaseActiveDay = interactor<IncreaseActiveDayInteractor>()
        val needToShowNps = interactor<NeedToShowNpsInteractor>()

        runBlocking {
            // Two active days are not yet enough for the prompt.
            increaseActiveDay(NpsActiveDayIncreaseType.LAST_ACTIVE_DAY)
            increaseActiveDay(NpsActiveDayIncreaseType.LAST_ACTIVE_DAY)
            assertFalse(needToShowNps())

            increaseActiveDay(NpsActiveDayIncreaseType.LAST_ACTIVE_DAY)
            // The third day makes it due, and the second call shows that asking again returns
            // false.
            assertTrue(needToShowNps())
            assertFalse(needToShowNps())
        }
    }

    @Test
    fun aSecondSessionOnTheSameDayIsNotAnotherActiveDay() {
        val increaseActiveDay = interactor<IncreaseActiveDayInteractor>()

        val activeDays = runBlocking {
            // Both calls use NONE, and the count read afterwards must be 1, not 2.
            increaseActiveDay(NpsActiveDayIncreaseType.NONE)
            increaseActiveDay(NpsActiveDayIncreaseType.NONE)
            interactor<GetCurrentActiveDayFlowInteractor>()().first()
        }

        assertEquals(1, activeDays)
    }
}
