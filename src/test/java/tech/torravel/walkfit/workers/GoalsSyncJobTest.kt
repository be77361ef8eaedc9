package tech.torravel.walkfit.workers

import androidx.work.workDataOf
import java.time.LocalDate
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.torravel.walkfit.ui.main.MainScreensTest

/**
 * The daily goals the pedometer stored go up to the backend stand-in when the app's WorkManager
 * runs the send worker for the date the app enqueued it with.
 */
@RunWith(RobolectricTestRunner::class)
class GoalsSyncJobTest : MainScreensTest() {

    @Test
    fun theSendWorkerUploadsTheStoredDaysFromItsStartDateOn() {
        signIn()
        val today = LocalDate.now()
        db { db ->
            for ((day, steps) in listOf(today.minusDays(3) to 1200, today.minusDays(1) to 6543, today to 210)) {
                db.execSQL("INSERT OR REPLACE INTO daily_goals (date, steps, calories, distance, time) VALUES (?, ?, ?, ?, ?)", arrayOf(day.toString(), steps, 250, 4100, 1800))
            }
        }

        runWorker(
            "tech.torravel.walkfit.domain_impl.history.daily_goals.workers.SendDailyGoalsWorker",
            workDataOf("goals_start_date" to today.minusDays(1).toString()),
        )

        val days = backend.dailyGoals(account, 1, 30, null, "asc")["data"]!!.jsonArray.map { it.jsonObject }
            .associateBy { LocalDate.parse(it["date"]!!.jsonPrimitive.content) }
        assertEquals(6543, days[today.minusDays(1)]?.get("steps")?.jsonPrimitive?.int)
        assertEquals(4100, days[today.minusDays(1)]?.get("distance")?.jsonPrimitive?.int)
        assertEquals(210, days[today]?.get("steps")?.jsonPrimitive?.int)
        // The days before the start date stay on the phone
        assertEquals(null, days[today.minusDays(3)])
    }
}
