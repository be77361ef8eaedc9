/*
 * Holds the immutable screen state for a workout program: a name, an image URL, an ordered list of
 * program items, and flags for interaction and freemium button styling, plus optional progress
 * counts. Being an MviState, each change produces a new instance. Two ready-made instances live in
 * the companion. previewState is filled with sample data. placeholderState uses skeleton items and
 * null or off values in place of real content.
 */
package tech.torravel.walkfit.features.workout.program.ui.program.models

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.common.models.user.enums.FitnessLevel
import tech.torravel.walkfit.domain.workout.model.WorkoutLimitsData
import tech.torravel.walkfit.features.workout.program.components.IndicatorOrientation
import tech.torravel.walkfit.features.workout.program.components.IndicatorState
import tech.torravel.walkfit.models.workout.TrainingPlan

@Immutable
data class WorkoutProgramState(
    val programName: String?,
    val programImageUrl: String?,
    val items: PersistentList<ProgramItems>,
    val withInteractions: Boolean,
    val isButtonFreemium: Boolean,
    val progressInfo: ProgressInfo?,
) : MviState {

    companion object {
        /**
         * The sample plan rows show the intended pairing of indicators. The first row gets Top and
         * Done, the middle rows get Center with Active then Inactive, and the last row gets
         * Bottom. Each row's order is its plan's order plus one, so plan order 0 becomes item
         * order 1.
         */
        val previewState = WorkoutProgramState(
            programName = "Program category name",
            programImageUrl = null,
            items = persistentListOf(
                ProgramItems.About,
                ProgramItems.Info.Data(
                    level = FitnessLevel.BEGINNER,
                    totalDurationMinutes = 20,
                    workoutLimitsData = WorkoutLimitsData(
                        workoutDurationFrom = 20,
                        workoutDurationTo = 40,
                        dailyTimeFrom = 50,
                        dailyTimeTo = 100,
                    ),
                ),
                ProgramItems.Plan.Title,
                ProgramItems.Plan.Data(
                    plan = TrainingPlan.mock().copy(id = 1, name = "Plan name", order = 0),
                    unfinishedDuration = 30,
                    indicatorState = IndicatorState.Done,
                    indicatorOrientation = IndicatorOrientation.Top,
                    false,
                    order = 1,
                ),
                ProgramItems.Plan.Data(
                    plan = TrainingPlan.mock().copy(id = 2, order = 1),
                    unfinishedDuration = 20,
                    indicatorState = IndicatorState.Active,
                    indicatorOrientation = IndicatorOrientation.Center,
                    false,
                    order = 2,
                ),
                ProgramItems.Plan.Data(
                    plan = TrainingPlan.mock().copy(id = 3, order = 2),
                    unfinishedDuration = 0,
                    indicatorState = IndicatorState.Inactive,
                    indicatorOrientation = IndicatorOrientation.Center,
                    false,
                    order = 3,
                ),
                ProgramItems.Plan.Data(
                    plan = TrainingPlan.mock().copy(id = 4, order = 3),
                    unfinishedDuration = 0,
                    indicatorState = IndicatorState.Inactive,
                    indicatorOrientation = IndicatorOrientation.Bottom,
                    false,
                    order = 4,
                ),
            ),
            withInteractions = true,
            isButtonFreemium = false,
            progressInfo = ProgressInfo(
                current = 5,
                total = 10,
            ),
        )

        /**
         * Skeleton entries stand in for the Info and Plan data rows. Name, image and progressInfo
         * are all null, and withInteractions is false, so nothing here invites user actions.
         */
        val placeholderState = WorkoutProgramState(
            programName = null,
            programImageUrl = null,
            items = persistentListOf(
                ProgramItems.Info.Skeleton,
                ProgramItems.About,
                ProgramItems.Plan.Title,
                ProgramItems.Plan.Skeleton,
            ),
            withInteractions = false,
            isButtonFreemium = false,
            progressInfo = null,
        )
    }

    /**
     * Holds raw counts with no bounds check. The preview uses 5 of 10.
     */
    @Immutable
    data class ProgressInfo(
        val current: Int,
        val total: Int,
    )
}
