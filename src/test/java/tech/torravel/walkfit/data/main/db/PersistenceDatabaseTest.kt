/*
 * Checks that each DAO round-trips what it stores, using a Room database built fresh in memory for
 * every test. A test writes through one or more DAOs and reads back through another query, so
 * joined reads see rows that other DAOs inserted. JUnit creates a new instance for each test
 * method, so the field initializer gives every test an empty database, and close() releases it
 * afterwards. The suspend DAO calls run inside runBlocking on the test thread.
 */
package tech.torravel.walkfit.data.main.db

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.torravel.walkfit.data.awards.db.AwardEntity
import tech.torravel.walkfit.data.history.activities.db.HistoryActivityEntity
import tech.torravel.walkfit.data.history.daily_goals.db.daily_goal.HistoryDailyGoalEntity
import tech.torravel.walkfit.data.user.db.UserEntity
import tech.torravel.walkfit.data.workout.db.training_plan.TrainingPlanEntity
import tech.torravel.walkfit.data.workout.db.training_plan_to_workout.TrainingPlanToWorkoutJoin
import tech.torravel.walkfit.data.workout.db.workout.WorkoutEntity
import tech.torravel.walkfit.personal_plan.db.PersonalPlanGoalsEntity

/**
 * The app's Room database as its DI module builds it (in memory here), written and read back
 * through the DAOs the jobs use. A DAO whose SQL names a table or column the schema lacks fails
 * here with "no such table/column".
 */
@RunWith(RobolectricTestRunner::class)
class PersistenceDatabaseTest {

    private val db: PersistenceDatabase = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Context>(),
        PersistenceDatabase::class.java,
    ).build()

    @After
    fun close() = db.close()

    /**
     * Only id, name and the email built from name vary, so two calls with the same arguments give
     * the same field values, which the equality check below relies on.
     */
    private fun user(id: Long, name: String) = UserEntity(
        id = id, name = name, birthday = null, stepsGoal = 8000, units = "metric", weight = 70.0,
        targetWeight = 65.0, height = 175.0, fitnessLevel = null, caloriesGoal = 300, distanceGoal = 5000,
        timeGoal = 1800, gender = "female", userGoals = listOf("lose_weight"), goal = null,
        guidesPurchased = null, email = "$name@example.org", hasMarketingConsent = true,
        activeTrainingPlanId = null, intensityLevel = null, startPlanDate = null, canceledSubscription = false,
        problemZones = null, hasPassword = true, paymentPlatform = null, platform = "android",
        createdAt = "2026-12-01T10:00:00Z", internalPurchaseProject = null,
    )

    @Test
    fun theSignedInUserReplacesTheStoredOneAndComesBackWhole() = runBlocking<Unit> {
        val dao = db.getUserDao()
        dao.insertWithClear(user(1, "first"))
        // The second insertWithClear must drop the first user, since getCurrent has to return user
        // 2 rather than user 1.
        dao.insertWithClear(user(2, "second"))

        assertEquals(user(2, "second"), dao.getCurrent())
    }

    @Test
    fun aSavedWorkoutActivityComesBackFromTheHistoryViewAndIsMarkedSynced() = runBlocking<Unit> {
        // The workout is stored first, and its id 7 matches the 7 in WorkoutInfo below, so the
        // history read can join its name "Park loop" and type "outdoor".
        db.getWorkoutDao().insert(WorkoutEntity(7, "Park loop", "", "walking", "outdoor", null, true))
        val dao = db.getHistoryActivityDao()
        val saved = HistoryActivityEntity(
            id = "local-1", type = "workout", createdAtUTC = "2026-12-15 10:30:00", name = "Morning walk",
            distance = 2400.0, calories = 130.0, steps = 3100, timeMillis = 1_500_000, difficulty = null,
            like = null, goalType = "steps", goal = 3000.0,
            workout = HistoryActivityEntity.WorkoutInfo(2, 5, 7, false), isSynced = false, isStepsEstimated = false,
        )
        dao.insert(saved)

        val read = dao.getActivityOnce("local-1")!!
        assertEquals(saved, read.activity)
        assertEquals("Park loop", read.workoutName)
        assertEquals("outdoor", read.workoutActivityType)
        assertNotNull(read.createdAt)

        // markSynced moves the row from the local id to the server id, so "local-1" no longer
        // finds anything and "server-9" comes back with isSynced set.
        dao.markSynced("local-1", "server-9")
        assertNull(dao.getActivityOnce("local-1"))
        assertTrue(dao.getActivityOnce("server-9")!!.activity.isSynced)
    }

    @Test
    fun aDaysStepsComeBackWithThePlanGoalInForceThatDay() = runBlocking<Unit> {
        // The plan goals start on 2026-12-01, before the 2026-12-10 day row, so the progress query
        // pairs that day's 8000 steps with the plan's 6000 steps goal and 1800 time goal.
        db.getPersonalPlanGoalsDao().insert(PersonalPlanGoalsEntity("2026-12-01", 300, 5000, 6000, 1800, "steps"))
        val dao = db.getHistoryDailyGoalDao()
        dao.insert(HistoryDailyGoalEntity("2026-12-10", 8000, 320, 6100, 3_600_000))

        assertEquals(8000, dao.loadGoalByDate("2026-12-10")!!.steps)
        // single() fails unless exactly one day falls between 2026-12-01 and 2026-12-31.
        val progress = dao.observeProgressBetween("2026-12-01", "2026-12-31").first().single()
        assertEquals("2026-12-10", progress.date)
        assertEquals(8000, progress.steps)
        assertEquals(6000, progress.stepsGoal)
        assertEquals(1800, progress.timeGoal)
    }

    @Test
    fun aStoredAwardIsFoundByItsTypeAndCategory() = runBlocking<Unit> {
        val dao = db.getAwardDao()
        val award = AwardEntity("steps_10000", "daily", "2026-12-10", "2026-12-12", 2, false, false)
        dao.insert(award)

        assertEquals(award, dao.findAward("steps_10000", "daily"))
        assertEquals(listOf(award), dao.getAllAwards())
    }

    @Test
    fun aCatalogueOfMoreThan999PlansComesBackWithEachPlansWorkouts() = runBlocking<Unit> {
        // Over SQLite's 999 bound arguments, the plans' workout joins are loaded in chunks
        db.getWorkoutDao().insert(WorkoutEntity(7, "Park loop", "", "walking", "outdoor", null, true))
        // There are 1000 plans, one more than the 999 limit, so loading their joins needs a second
        // chunk.
        db.getTrainingPlanDao().insertAll((1L..1000L).map {
            TrainingPlanEntity(it, "Plan $it", "plan_$it", "", listOf("outdoor"), null, 1, "walking", 1, it.toInt())
        })
        // Only plan 1000 is joined to workout 7, so its join has to come back from beyond the
        // first 999 ids.
        db.getTrainingPlanToWorkoutDao().insert(TrainingPlanToWorkoutJoin(0, 1000, 0, 7))

        val plans = db.getTrainingPlanDao().observeAllPlansWithJoins().first()
        assertEquals(1000, plans.size)
        // This expects plan 1000 to come back last and plan 1 first, each with only its own joins.
        assertEquals(listOf(7L), plans.last().workoutJoins.map { it.join.workoutId })
        assertTrue(plans.first().workoutJoins.isEmpty())
    }
}
