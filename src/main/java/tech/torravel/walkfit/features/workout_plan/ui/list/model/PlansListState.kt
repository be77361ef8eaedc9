/*
 * State of the plans list screen: a flag for showing the title, and one of four content cases. The
 * cases are loading, data holding the keyed list items, a network error or a content error.
 */
package tech.torravel.walkfit.features.workout_plan.ui.list.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_arch.mvi.MviState

@Stable
data class PlansListState(
    val showTitle: Boolean,
    val state: State,
) : MviState {
    @Immutable
    sealed interface State {
        @Immutable
        data object Loading : State

        @Immutable
        data class Data(
            val items: PersistentList<ListItem>,
        ) : State

        @Immutable
        data object NetworkError : State

        @Immutable
        data object ContentError : State
    }
}
