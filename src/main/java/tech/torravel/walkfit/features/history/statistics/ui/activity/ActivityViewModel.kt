/*
 * Runs the activity screen as an MVI view model that starts from ActivityState.DEFAULT and reacts
 * to incoming events. SetUp subscribes to the unlocked freemium features, and each emission
 * returns as DataUpdated, which sets the freemium flag. Tab, swipe and screen events only set the
 * selected type, and an unlock click becomes a one-shot effect.
 */
package tech.torravel.walkfit.features.history.statistics.ui.activity

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.models.freemium.FreemiumFeature
import tech.torravel.walkfit.domain.user.interactors.GetFreemiumUnlockedFeaturesFlowInteractor
import tech.torravel.walkfit.features.history.statistics.ui.activity.model.ActivityEffect
import tech.torravel.walkfit.features.history.statistics.ui.activity.model.ActivityEvent
import tech.torravel.walkfit.features.history.statistics.ui.activity.model.ActivityState

@HiltViewModel
@Stable
class ActivityViewModel @Inject constructor(
    private val freemiumUnlockedFeaturesInteractor: GetFreemiumUnlockedFeaturesFlowInteractor,
    scheduler: CoroutineDispatcher,
) : MviViewModel<ActivityState, ActivityEvent, ActivityEffect>(
    ActivityState.DEFAULT,
    scheduler
) {

    /**
     * Queues SetUp at construction so the feature subscription starts once per view model instance
     * without the screen requesting it.
     */
    init {
        sendEvent(ActivityEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() { val scope = this
        // TabClick, PageSwipe and SetScreen are handled identically: each only replaces
        // selectedType, so the most recent event wins.
        when (val event = scope.event) {
            ActivityEvent.SetUp -> {
                collectFlow(
                    flow = freemiumUnlockedFeaturesInteractor(),
                    transform = ActivityEvent::DataUpdated
                )
            }
            is ActivityEvent.DataUpdated -> {
                // Freemium means ACTIVITY is absent from the unlocked set; an empty set gives
                // isFreemium = true, and a set containing ACTIVITY gives false.
                scope.changeState { state ->
                    state.copy(isFreemium = !event.unlockedFreemiumFeatures.contains(FreemiumFeature.ACTIVITY))
                }
            }
            is ActivityEvent.TabClick -> scope.changeState { state ->
                state.copy(selectedType = event.type)
            }
            is ActivityEvent.PageSwipe -> scope.changeState { state ->
                state.copy(selectedType = event.type)
            }
            is ActivityEvent.SetScreen -> scope.changeState { state ->
                state.copy(selectedType = event.type)
            }
            // Leaves state untouched and only emits the OpenFreemiumUnlock effect.
            ActivityEvent.UnlockClicked -> sendEffect(ActivityEffect.OpenFreemiumUnlock)
        }
    }
}
