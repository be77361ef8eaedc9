/*
 * MVI view model for the activity screen, starting from ActivityState.DEFAULT and running its work
 * on the injected dispatcher. Each incoming event reaches handleEvent. All three event kinds (tab
 * click, page swipe and direct screen set) write only their type into selectedType, so they all
 * lead to the same state change.
 */
package tech.torravel.walkfit.features.statistics.ui.activity

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.features.statistics.ui.activity.model.ActivityEffect
import tech.torravel.walkfit.features.statistics.ui.activity.model.ActivityEvent
import tech.torravel.walkfit.features.statistics.ui.activity.model.ActivityState

@Stable
@HiltViewModel
class ActivityViewModel @Inject constructor(
    dispatcher: CoroutineDispatcher,
) : MviViewModel<
    ActivityState,
    ActivityEvent,
    ActivityEffect,
    >(
    initialState = ActivityState.DEFAULT,
    dispatcher = dispatcher,
) {
    /**
     * Reads the current event from the modification scope. Each changeState copies the state and
     * alters only selectedType, leaving other fields as they were.
     */
    override fun ModificationScope.handleEvent() {
        when (val event = this.event) {
            is ActivityEvent.TabClick -> {
                changeState { copy(selectedType = event.type) }
            }

            is ActivityEvent.PageSwipe -> {
                changeState { copy(selectedType = event.type) }
            }

            is ActivityEvent.SetScreen -> {
                changeState { copy(selectedType = event.type) }
            }
        }
    }
}
