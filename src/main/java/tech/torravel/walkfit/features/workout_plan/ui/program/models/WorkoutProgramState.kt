/*
 * Describes one immutable snapshot of the workout program screen: optional program name and image,
 * an ordered persistent list of ProgramItems rows to render, a flag for whether the rows accept
 * interaction, and optional progress counts. The companion holds two prebuilt instances, a loading
 * placeholder and a filled preview.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program.models

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.common.models.user.enums.FitnessLevel
import tech.torravel.walkfit.domain.workout.model.WorkoutLimitsData
import tech.torravel.walkfit.features.workout_plan.ui.program.components.IndicatorOrientation
import tech.torravel.walkfit.features.workout_plan.ui.program.components.IndicatorState
import tech.torravel.walkfit.models.workout.TrainingPlan
import kotlin.time.Duration.Companion.minutes

@Immutable
data class WorkoutProgramState(
    val programName: String?,
    val programImageUrl: String?,
    val items: PersistentList<ProgramItems>,
    val withInteractions: Boolean,
    val progressInfo: ProgressInfo?,
) : MviState {

    /**
     * Plain pair of counts, for example current 5 of total 10 in the sample state.
     */
    @Immutable
    data class ProgressInfo(val current: Int, val total: Int)

    companion object {
        /**
         * Loading placeholder: skeleton info and plan rows around the static About and plan title
         * rows, with no name, image or progress, and interactions switched off.
         */
        val EMPTY = WorkoutProgramState(
            programName = null,
            programImageUrl = null,
            items = persistentListOf(
                ProgramItems.Info.Skeleton,
                ProgramItems.About,
                ProgramItems.Plan.Title,
                ProgramItems.Plan.Skeleton,
            ),
            withInteractions = false,
            progressInfo = null,
        )

        /**
         * Filled preview state with About ahead of the info row, the reverse of the order in
         * EMPTY, followed by four plan rows. Each row's position runs 0 to 3 with levelNumber one
         * higher. Orientation goes Top, Center, Center, Bottom from first to last, and indicator
         * states go Done, Active, Inactive, Inactive with completed counts 30, 20, 0, 0.
         */
        val sample = WorkoutProgramState(
            programName = "Program category name",
            programImageUrl = null,
            items = persistentListOf(
                ProgramItems.About,
                ProgramItems.Info.Data(
                    level = FitnessLevel.BEGINNER,
                    workouts = 20,
                    limits = WorkoutLimitsData(
                        minCalories = 20,
                        maxCalories = 40,
                        minTime = 50.minutes,
                        maxTime = 100.minutes,
                    )
                ),
                ProgramItems.Plan.Title,
                ProgramItems.Plan.Data(
                    plan = TrainingPlan.sample().copy(id = 1, position = 0, name = "Plan name"),
                    completed = 30,
                    state = IndicatorState.Done,
                    orientation = IndicatorOrientation.Top,
                    levelNumber = 1,
                ),
                ProgramItems.Plan.Data(
                    plan = TrainingPlan.sample().copy(id = 2, position = 1),
                    completed = 20,
                    state = IndicatorState.Active,
                    orientation = IndicatorOrientation.Center,
                    levelNumber = 2,
                ),
                ProgramItems.Plan.Data(
                    plan = TrainingPlan.sample().copy(id = 3, position = 2),
                    completed = 0,
                    state = IndicatorState.Inactive,
                    orientation = IndicatorOrientation.Center,
                    levelNumber = 3,
                ),
                ProgramItems.Plan.Data(
                    plan = TrainingPlan.sample().copy(id = 4, position = 3),
                    completed = 0,
                    state = IndicatorState.Inactive,
                    orientation = IndicatorOrientation.Bottom,
                    levelNumber = 4,
                ),
            ),
            withInteractions = true,
            progressInfo = ProgressInfo(current = 5, total = 10)
        )
    }
}
