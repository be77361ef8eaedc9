/*
 * Supplies every workout program state (Active, each Locked variant and Completed) to a
 * parameterized Compose preview, so one preview function renders one frame per state.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem

class HomeScreenItemsProgramStatePreviewProvider :
    PreviewParameterProvider<HomeScreenItem.WorkoutProgram.Data.Workout.State> {
    /**
     * This is a getter, so each read builds a fresh sequence, and a new state appears in previews
     * only once it is listed here.
     */
    override val values: Sequence<HomeScreenItem.WorkoutProgram.Data.Workout.State>
        get() = sequenceOf(
            HomeScreenItem.WorkoutProgram.Data.Workout.State.Active,
            HomeScreenItem.WorkoutProgram.Data.Workout.State.Locked.SameWeek,
            HomeScreenItem.WorkoutProgram.Data.Workout.State.Locked.Premium,
            HomeScreenItem.WorkoutProgram.Data.Workout.State.Locked.Purchasing,
            HomeScreenItem.WorkoutProgram.Data.Workout.State.Locked.NextWeek,
            HomeScreenItem.WorkoutProgram.Data.Workout.State.Completed,
        )
}
