/*
 * Drives the recovering details screen as an MVI view model. Construction queues SetUp, and its
 * handler subscribes to the user flow. Each non-null user from that flow is wrapped in
 * DataUpdated, and that event replaces the state with Data. GotItClick only emits NavigateUp, and
 * ScreenLoaded only logs analytics.
 */
package tech.torravel.walkfit.features.achievements.ui.details.recovering

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.filterNotNull
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.models.user.enums.Gender
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.features.achievements.ui.details.recovering.model.RecoveringEffect
import tech.torravel.walkfit.features.achievements.ui.details.recovering.model.RecoveringEvent
import tech.torravel.walkfit.features.achievements.ui.details.recovering.model.RecoveringState

@Stable
@HiltViewModel
class RecoveringViewModel @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val getUserFlowInteractor: GetUserFlowInteractorImpl,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<RecoveringState, RecoveringEvent, RecoveringEffect>(
    initialState = RecoveringState.Initial,
    dispatcher = dispatcher,
) {

    /**
     * Starts the user subscription at construction, so the screen does not have to send SetUp
     * itself.
     */
    init {
        sendEvent(RecoveringEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() {
        when (val event = event) {
            RecoveringEvent.GotItClick -> {
                sendEffect(RecoveringEffect.NavigateUp)
            }
            RecoveringEvent.ScreenLoaded -> {
                // Only the event name is passed, and it is logged each time ScreenLoaded is
                // handled.
                analyticsTracker.trackEventWithParams("rest_day__pop_up__load")
            }
            RecoveringEvent.SetUp -> {
                // filterNotNull drops null users, so the state stays Initial until a user is
                // available.
                collectEvents({ RecoveringEvent.DataUpdated(it) }, getUserFlowInteractor().filterNotNull())
            }
            is RecoveringEvent.DataUpdated -> changeState {
                // Every gender other than MALE yields false.
                RecoveringState.Data(isMaleFlow = event.user.gender == Gender.MALE)
            }
        }
    }
}
