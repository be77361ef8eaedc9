/*
 * Collects yesterday's goal-status figures as concurrent async jobs in the caller's scope and
 * passes them, still unawaited, to sendGoalStatusInTransaction inside one Room transaction. The
 * intensity job is the only one that depends on another: it waits for the plan goals to pick its
 * label.
 */
package tech.torravel.walkfit.domain.interactor

import androidx.room.withTransaction
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.walkfit.models.personal_plan.enums.PersonalPlanGoalType
import tech.torravel.walkfit.models.user.User

internal suspend fun CoroutineScope.invokeGoalStatusScope(
    interactor: SendGoalStatusDailyIfNeedInteractor,
    user: User
) {
    // The report covers yesterday, so both day counts end there.
    val date = LocalDate.now().minusDays(1)
    val signUpDate = user.createdAt.toLocalDate()
    val planStartDate = user.planStartDate

    val dayAfterSignUp = async {
        // The count is inclusive, so signing up yesterday gives 0 + 1 = 1.
        ChronoUnit.DAYS.between(signUpDate, date) + 1
    }
    val setPlanDayNumber = async {
        // Null without a plan start date; otherwise the same inclusive count.
        planStartDate?.let { ChronoUnit.DAYS.between(planStartDate, date) + 1 }
    }
    val goalsUpdateCount = async {
        interactor.prefsManager.goalsUpdateCount.get()
    }
    val plan = async {
        interactor.getNearestPlanGoalsInteractor.execute(date)
    }

    val intensityLevel = async {
        val goalsEntity = plan.await()
        // Intensity is only reported for weight-loss users
        if (user.isWeightLossGoal()) {
            // For weight-loss users this gives the intensity key on a WeightLoss plan, "other" on
            // an Other plan, and null otherwise, including when no plan was found.
            when (goalsEntity?.goalType) {
                PersonalPlanGoalType.WeightLoss -> {
                    user.intensityLevel?.key
                }

                PersonalPlanGoalType.Other -> {
                    "other"
                }

                else -> {
                    null
                }
            }
        } else {
            "not_weight_loss"
        }
    }

    interactor.persistenceDatabase.withTransaction {
        sendGoalStatusInTransaction(
            interactor = interactor,
            date = date,
            dayAfterSignUp = dayAfterSignUp,
            setPlanDayNumberDef = setPlanDayNumber,
            goalsUpdateCountDef = goalsUpdateCount,
            intensityLevelDef = intensityLevel,
            goalsDef = plan,
            scope = this,
            signUpDate = signUpDate,
            planStartDate = planStartDate
        )
    }
}
