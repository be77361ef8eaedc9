/*
 * Holds the screen state of the plans list. It keeps a showTitle flag and exactly one content
 * case: loading, network error, content error, or data with the sections in display order.
 */
package tech.torravel.walkfit.features.workout.plans.ui.plans.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_arch.mvi.MviState

@Stable
internal data class PlansListState(
    val showTitle: Boolean,
    val state: State
) : MviState {
    @Immutable
    sealed interface State {
        @Immutable
        data object Loading : State

        @Immutable
        data object NetworkError : State

        @Immutable
        data object ContentError : State

        @Immutable
        data class Data(
            val items: PersistentList<WorkoutChallenges>,
        ) : State
    }
}
