/*
 * Fills the program screen's lazy list with a single header row under the fixed key "header", then
 * one row per entry of state.items. The same items list feeds the count, the key selector, the
 * content-type selector and ItemsContent. Because of this, every index the list asks for refers to
 * the same entry in all four.
 */
package tech.torravel.walkfit.features.workout.program.ui.program

import androidx.compose.foundation.lazy.LazyListScope
import tech.torravel.fitapps_compose_foundation.shimmer.Shimmer
import tech.torravel.walkfit.features.workout.program.ui.program.models.WorkoutProgramEvent
import tech.torravel.walkfit.features.workout.program.ui.program.models.WorkoutProgramState

internal class LazyColumnContent(
    private val state: WorkoutProgramState,
    private val shimmer: Shimmer,
    private val onEvent: (WorkoutProgramEvent) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item(key = "header") {
            WorkoutProgramHeader(state = state)
        }

        val items = state.items
        val itemContent = ItemsContent(
            items = items,
            shimmer = shimmer,
            state = state,
            onEvent = onEvent,
        )
        scope.items(
            count = items.size,
            key = ItemsKeySelector(items),
            contentType = ItemsContentType(items),
            itemContent = { index ->
                with(itemContent) { invoke(index) }
            },
        )
    }
}
