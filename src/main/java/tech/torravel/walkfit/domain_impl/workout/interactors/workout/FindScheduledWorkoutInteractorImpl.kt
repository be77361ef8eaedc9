package tech.torravel.walkfit.domain_impl.workout.interactors.workout

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.walkfit.domain.workout.interactors.workout.FindScheduledWorkoutInteractor
import tech.torravel.walkfit.models.workout.WorkoutCompleteData

/**
 * Обработка случаев с одинаковыми joinId
 * */
@Bound
class FindScheduledWorkoutInteractorImpl @Inject constructor() : FindScheduledWorkoutInteractor {

    /**
     * В массиве может быть несколько элементов.
     * Мы идём по массиву
     * 1. Если все элементы имеют completedAtUTC == null <- покажи самый первый в массиве
     * 2. Если какие-то имеют поле completedAtUTC, а какие-то нет <- покажи тот, который не completed
     * 3. Если все элементы имеют completedAtUTC != null <- покажи следующий после последнего выполненного
     * Если ничего не нашлось <- покажи самый первый в массиве
     * */
    override suspend fun findScheduledWorkout(
        workouts: List<WorkoutCompleteData>,
    ): WorkoutCompleteData? = withContext(Dispatchers.IO) {

        // Counts workouts with no completedAtUTC; an empty list matches the first branch and the
        // whole call returns null.
        val activeWorkoutsAmount = workouts.count { it.completedAtUTC == null }

        // Any branch that yields null falls back to the first workout.
        return@withContext when {
            /* 1. Если все элементы имеют completedAtUTC == null <- покажи самый первый в массиве */
            activeWorkoutsAmount == workouts.size -> workouts.firstOrNull()

            /* 2. Если какие-то имеют поле completedAtUTC, а какие-то нет <- покажи тот, который не completed */
            activeWorkoutsAmount > 0 -> workouts
                .withLastCompletedDate()
                .maxByOrNull { it.first.orEmpty() }?.second

            /* 3. Если все элементы имеют completedAtUTC != null <- найди с максимальным completedAtUTC
            * и покажи первый с joinId следующего за ним элемента */
            activeWorkoutsAmount == 0 -> {
                // Latest completion by plain string comparison; on ties the earliest such element
                // wins.
                val minDayZeroWorkout = workouts.maxByOrNull { it.completedAtUTC.orEmpty() }
                val indexOfMinDayZeroWorkout = workouts.indexOf(minDayZeroWorkout)
                when {
                    // If the latest completion is the last element there is no next one. With size
                    // 3, only indices 0..1 pass.
                    indexOfMinDayZeroWorkout !in 0..(workouts.size - 2) -> null
                    else -> workouts[indexOfMinDayZeroWorkout + 1].joinId.let { joinId ->
                        workouts.firstOrNull { it.joinId == joinId }
                    }
                }
            }

            else -> null
        } ?: workouts.firstOrNull()
    }

    /**
     * Для каждой невыполненной тренировки возвращает пару из максимального completedAtUTC
     * среди выполненных после предыдущей невыполненной и самой тренировки.
     * */
    private fun List<WorkoutCompleteData>.withLastCompletedDate(): List<Pair<String?, WorkoutCompleteData>> {
        // With [done "b", A, done "c", B] this yields ("b", A), ("c", B), so case 2 picks B. Pairs
        // with null sort as "" and rank lowest.
        val result = ArrayList<Pair<String?, WorkoutCompleteData>>()
        var lastCompletedAt: String? = null
        for (workout in this) {
            val completedAt = workout.completedAtUTC
            if (completedAt == null) {
                result.add(Pair(lastCompletedAt, workout))
                // Resetting means each pending workout only sees completions made since the
                // previous pending one.
                lastCompletedAt = null
            } else if (lastCompletedAt == null || completedAt > lastCompletedAt) {
                lastCompletedAt = workout.completedAtUTC
            }
        }
        return result
    }
}
