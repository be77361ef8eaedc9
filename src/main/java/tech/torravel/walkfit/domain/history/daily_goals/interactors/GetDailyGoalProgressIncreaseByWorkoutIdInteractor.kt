package tech.torravel.walkfit.domain.history.daily_goals.interactors

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

/**
 * How step, distance, time and calories count increased in daily walking in case of trainings
 * */
interface GetDailyGoalProgressIncreaseByWorkoutIdInteractor {
    operator fun invoke(date: LocalDate, estimatedSteps: suspend () -> Int): Flow<Int?>
}
