/*
 * Exercises FitnessDataManagerImpl under Robolectric. The tests cover daily aggregation of stored
 * phone steps with a height-based distance, summing steps per period group, adding repeated
 * samples and rejecting negative timestamps. They also cover splitting an activity across local
 * midnight in a half-hour zone, and which speed the speed provider shows when GPS and a watch
 * disagree. Most tests start from a fresh manager seeded with 120 steps at noon yesterday.
 */
package tech.torravel.fitapps_data_manager

import android.content.Context
import android.location.Location
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.TimeZone
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fitapps_data_manager.data.model.UserFitnessInfo
import tech.torravel.fitapps_data_manager.domain.interactors.SplitActivityToEntitiesPerSecondInteractor
import tech.torravel.fitapps_data_manager.domain.model.ActivitySource
import tech.torravel.fitapps_data_manager.domain.model.SpeedInfo
import tech.torravel.fitapps_data_manager.manager.FitnessDataManagerImpl

@RunWith(RobolectricTestRunner::class)
class FitnessDataManagerTest {

    /**
     * Yesterday in the system zone. Noon, the 11:00 to 13:00 window and the 18:00 to 19:00 window
     * all lie in the past whatever time the test runs.
     */
    private val day = LocalDate.now().minusDays(1)

    /**
     * Epoch milliseconds for local noon, so the sample falls on day however far the zone is from
     * UTC.
     */
    private val noon = day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** A manager for a 175 cm user that has stored 120 phone steps taken at noon of [day]. */
    private fun managerWith120StepsAtNoon(): FitnessDataManagerImpl {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The 175 height is the figure behind the step length checked in the first test.
        val user = UserFitnessInfo(height = 175.0, weight = 70.0, age = 30, isFemale = false)
        val manager = FitnessDataManagerImpl(context, flowOf(user))
        // Runs the tasks already queued on the main looper, so work posted while the manager was
        // created has finished before the first sample is saved.
        shadowOf(Looper.getMainLooper()).idle()
        // The two trailing arguments stay null in every sample saved here.
        runBlocking { manager.saveSample(120, noon, null, null) }
        return manager
    }

    @Test
    fun phoneStepsStoredForADayComeBackAsThatDaysActivity() {
        val manager = managerWith120StepsAtNoon()

        // single() also fails the test if the set of one date yields more or fewer than one
        // activity.
        val activity = runBlocking { manager.aggregateValues(setOf(day), 0.0) }.single()

        assertEquals(day, activity.date)
        assertEquals(120.0, activity.summary.steps, 1e-6)
        // 175 cm gives a step length of 0.37 + 1.75 / 4 = 0.8075 m
        assertEquals(120 * 0.8075, activity.summary.distance, 1e-3)
    }

    @Test
    fun periodSplitsSumTheStepsInsideEachGroupAndDropGroupsWithoutSteps() {
        val manager = managerWith120StepsAtNoon()
        // The whole of day is the range to work over. Each inner list is one group of periods to
        // sum.
        val wholeDay = listOf(day.atStartOfDay() to day.atTime(23, 59, 59))
        val aroundNoon = listOf(day.atTime(11, 0) to day.atTime(13, 0))
        val evening = listOf(day.atTime(18, 0) to day.atTime(19, 0))

        // The groups are passed evening first, but the result is still one split. The evening
        // group has no steps and is dropped, and the noon group keeps all 120.
        val splits = runBlocking { manager.replaceRecords(wholeDay, listOf(evening, aroundNoon)) }

        assertEquals(120.0, splits.single().steps, 1e-6)
    }

    @Test
    fun aSecondSampleAtTheSameTimeAddsItsStepsToTheStoredOnes() {
        val manager = managerWith120StepsAtNoon()

        // Same timestamp as the seeded sample. 120 + 30 = 150 shows the steps are added, not
        // overwritten.
        runBlocking { manager.saveSample(30, noon, null, null) }
        val activity = runBlocking { manager.aggregateValues(setOf(day), 0.0) }.single()

        assertEquals(150.0, activity.summary.steps, 1e-6)
    }

    @Test
    fun aSampleWithANegativeTimestampIsRejected() {
        val manager = managerWith120StepsAtNoon()

        assertThrows(IllegalArgumentException::class.java) {
            runBlocking { manager.saveSample(10, -1L, null, null) }
        }
    }

    @Test
    fun stepsWalkedAcrossMidnightInAHalfHourZoneChangeBothDays() {
        // The previous default zone is restored in finally, so the tests that follow are not run
        // in India's zone.
        val zone = TimeZone.getDefault()
        // UTC+5:30: local midnight falls inside a UTC hour
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            // 78 s ending at 18:30:30 UTC, 00:00:30 local: from 23:59:13 on the 9th to the 10th
            val split = SplitActivityToEntitiesPerSecondInteractor.splitActivityToEntities(
                5.0, 78, 63.0, 120, "2024-03-09 18:30:30", ActivitySource.Phone
            )

            // Tracing it: 23:59:13 to 23:59:59 is 47 seconds on the 9th, and 00:00:00 to 00:00:30
            // is 31 seconds on the 10th, making the 78.
            assertEquals(setOf("2024-03-09", "2024-03-10"), split.dates)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun aWatchReportingZeroSpeedLeavesTheGpsSpeedShown() {
        val speedProvider = managerWith120StepsAtNoon().getSpeedProvider()

        // 2.5 m/s from GPS a second ago, then a watch at rest reporting 0 km/h
        speedProvider.setGpsSpeed(Location("gps").apply { speed = 2.5f; time = System.currentTimeMillis() - 1000 })
        speedProvider.setWatchSpeed(SpeedInfo(0.0, LocalDateTime.now().minusSeconds(1)))
        // Lets the speed updates queued on the main looper apply before the value is read.
        shadowOf(Looper.getMainLooper()).idle()

        // 2.5 m/s × 3.6 = 9.0 km/h. The watch's 0 did not replace the GPS speed, and the value is
        // reported in km/h.
        assertEquals(9.0, speedProvider.getSpeed().value!!, 1e-6)
    }
}
