/*
 * Chooses the next workout a user should do in a training program and emits it as a flow, joined
 * with that workout's external data and the user's units. invoke reads the program flow and, when
 * a date is given, first clears completion marks stamped at or after that date. findNextWorkout
 * then walks forward from the last completed workout, moving to the next plan, then to walking
 * plans outside the program, then to any unfinished plan, and finally to a random workout. The
 * chosen join id is resolved through the external-data interactor, and the whole chain runs on
 * Dispatchers.Default.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import tech.torravel.fitapps_core.extention.toDateTimeString
import tech.torravel.fitapps_core.extention.toZonedDateTimeUtc
import tech.torravel.walkfit.domain.workout.interactors.workout.GetNextWorkoutInProgramInteractor
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetPlansOutsideProgramInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetWorkoutProgramFlowInteractorImpl
import tech.torravel.walkfit.models.workout.PlanActivityType
import tech.torravel.walkfit.models.workout.TrainingPlan
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutExternal
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutsIds
import tech.torravel.walkfit.models.workout.isCompleted
import tech.torravel.walkfit.models.workout.isFullyCompleted

@Bound
class GetNextWorkoutInProgramInteractorImpl @Inject internal constructor(
    private val getWorkoutProgramFlowInteractor: GetWorkoutProgramFlowInteractorImpl,
    private val getWorkoutExternalByJoinIdInteractor: GetWorkoutExternalByJoinIdInteractorImpl,
    private val getUserUnitsFlowInteractor: GetUserUnitsFlowInteractorImpl,
    private val getPlansOutsideProgramInteractor: GetPlansOutsideProgramInteractorImpl,
) : GetNextWorkoutInProgramInteractor {

    // Workouts completed at or after the start of the date are treated as not completed
    private fun List<TrainingPlanWithWorkoutsIds>.filterWorkoutsFromDate(
        date: LocalDate,
    ): List<TrainingPlanWithWorkoutsIds> {
        // Midnight of the given date, as UTC like completedAtUTC, becomes the cutoff.
        val dateString = date.atStartOfDay().toZonedDateTimeUtc().toDateTimeString()
        // Only completion stamps change, and plan and workout order stay the same, so
        // findNextWorkout sees the program as it stood before the date.
        return map { planWithIds ->
            val newWorkouts = planWithIds.workouts.map { workout ->
                val completedAtUTC = workout.completedAtUTC
                // This is a string comparison, so it relies on completedAtUTC and the cutoff both
                // having the format produced by toDateTimeString.
                if (completedAtUTC != null && completedAtUTC >= dateString) {
                    workout.copy(completedAtUTC = null)
                } else {
                    workout
                }
            }
            planWithIds.copy(workouts = newWorkouts)
        }
    }

    private suspend fun List<TrainingPlanWithWorkoutsIds>.findNextWorkout(
        date: LocalDate?,
    ): Pair<TrainingPlan, Long>? {
        // List order is program order, so this is the furthest plan the user has reached, even if
        // earlier plans still have gaps.
        val lastCompletedPlan = this.lastOrNull { plan ->
            plan.workouts.any { it.isCompleted }
        }
        // With nothing completed, the first workout of the first plan is returned; an empty
        // program gives null.
        if (lastCompletedPlan == null) {
            // If no workout in the program is completed
            return firstOrNull()?.let { planWithIds ->
                planWithIds.plan to planWithIds.workouts.first().joinId
            }
        }

        val lastCompletedWorkout = lastCompletedPlan.workouts.last {
            it.isCompleted
        }

        val lastCompletedPlanLastWorkoutIndex = lastCompletedPlan.workouts
            .lastIndexOf(lastCompletedWorkout)

        // Example: a plan has 4 workouts and the last completed one is at index 1, so index 2 is
        // returned. At index 3 the check fails and the search moves to the next plan.
        if (lastCompletedPlanLastWorkoutIndex < lastCompletedPlan.workouts.size - 1) {
            // If is not last workout in the plan
            return lastCompletedPlan.workouts
                .getOrNull(lastCompletedPlanLastWorkoutIndex + 1)
                ?.let { nextWorkout ->
                    lastCompletedPlan.plan to nextWorkout.joinId
                }
        }

        // Example: with 3 plans, finishing plan 0 returns the first workout of plan 1.
        val lastCompletedPlanIndex = this.indexOf(lastCompletedPlan)
        if (lastCompletedPlanIndex < this.size - 1) {
            // If current plan is not last plan in the program
            return this.getOrNull(lastCompletedPlanIndex + 1)?.let { nextPlan ->
                nextPlan.plan to nextPlan.workouts.first().joinId
            }
        }

        // This is reached only when the final workout of the final plan is done, so plans outside
        // the program come before gaps left earlier in the program.
        getPossibleDataOutsideProgram(date)?.let { possibleDataOutsideProgram ->
            return possibleDataOutsideProgram
        }

        // find uncompleted day if there are one
        firstOrNull {
            // This finds the first plan, in program order, that still has a workout left undone.
            it.isFullyCompleted().not()
        }?.let { notCompletedPlan ->
            val firstNotCompletedWorkout = notCompletedPlan.workouts.first { it.isCompleted.not() }
            return notCompletedPlan.plan to firstNotCompletedWorkout.joinId
        }

        // return random workout if all workouts completed
        val randomPlan = randomOrNull()
        return if (randomPlan != null) {
            val randomPlanWorkout = randomPlan.workouts.random()
            randomPlan.plan to randomPlanWorkout.joinId
        } else {
            return null
        }
    }

    private suspend fun getPossibleDataOutsideProgram(
        date: LocalDate?,
    ): Pair<TrainingPlan, Long>? {
        // Only the first emission of the outside plans is read, so later changes are not seen
        // until findNextWorkout runs again.
        return getPlansOutsideProgramInteractor()
            .map { plans ->
                date?.let {
                    // The same date cutoff is applied, so outside plans are judged as of the same
                    // day as the program.
                    plans.filterWorkoutsFromDate(it)
                } ?: plans
            }
            .map { plans ->
                plans.firstOrNull { planInRegistered ->
                    !planInRegistered.plan.activityTypes.contains(PlanActivityType.Additional) &&
                            planInRegistered.plan.activityTypes.contains(PlanActivityType.Walking) &&
                            planInRegistered.isFullyCompleted().not()
                }
            }
            .firstOrNull()
            ?.let { planWithIds ->
                planWithIds.plan to planWithIds.workouts.first { workoutData ->
                    workoutData.isCompleted.not()
                }.joinId
            }
    }

    override operator fun invoke(
        date: LocalDate?
    ): Flow<TrainingPlanWithWorkoutExternal?> {
        return getWorkoutProgramFlowInteractor()
            .map { programs ->
                date?.let {
                    programs.filterWorkoutsFromDate(it)
                } ?: programs
            }
            .combine(getUserUnitsFlowInteractor()) { programs, units ->
                val (plan, workoutId) = programs.findNextWorkout(date) ?: return@combine null
                // Only the first external value is taken; if that flow ends without emitting, the
                // result is null as well.
                getWorkoutExternalByJoinIdInteractor(workoutId).firstOrNull()?.let { secondaryData ->
                    TrainingPlanWithWorkoutExternal(
                        plan = plan,
                        workout = secondaryData,
                        units = units
                    )
                }
            }.flowOn(Dispatchers.Default)
    }
}
