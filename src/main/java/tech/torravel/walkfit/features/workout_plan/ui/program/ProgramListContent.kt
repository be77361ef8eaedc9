/*
 * Fills a lazy list with a single header row followed by one row per entry in the state's items,
 * all built from the state, shimmer and event callback given to the constructor. The header reads
 * only the state, while each item row also gets the shimmer and the callback so it can send events
 * back.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import tech.torravel.fitapps_compose_foundation.shimmer.Shimmer
import tech.torravel.walkfit.features.workout_plan.ui.detail.components.DetailLambda
import tech.torravel.walkfit.features.workout_plan.ui.program.models.WorkoutProgramState

/**
 * Implements the LazyListScope function type, so an instance can be passed directly wherever a
 * list-content lambda is expected.
 */
class ProgramListContent(
    private val uiState: WorkoutProgramState,
    private val shimmer: Shimmer,
    private val onNewEvent: (WorkoutProgramEvent) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // A fixed key keeps the header's identity across updates; lazy list keys must be unique,
        // so no item key may equal "header".
        scope.item(key = "header") {
            WorkoutProgramHeaderItem(uiState)
        }

        scope.items(
            items = uiState.items,
            key = DetailLambda(8),
        ) { item ->
            ProgramListItem(
                item = item,
                shimmer = shimmer,
                uiState = uiState,
                onNewEvent = onNewEvent,
            )
        }
    }
}
