/*
 * Runs the wear-device integration settings screen as an MVI view model. An interactor's status
 * flow is shared eagerly into a nullable state, and a SetUp event sent at construction starts two
 * collectors over it. One turns each non-null status into DataUpdated, which the reducer maps into
 * screen state. The other emits DeviceReady only when all four status checks pass, which leads to
 * a NavigateUp(true) effect. Button clicks branch on the state they carry: each logs an analytics
 * action, then opens the device list, opens the store page or queues a start of the wear app.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.wear

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain_impl.wear.interactors.EnqueueStartWearAppInteractorImpl
import tech.torravel.walkfit.domain_impl.wear.interactors.GetWearIntegrationStatusInteractorImpl
import tech.torravel.walkfit.domain_impl.wear.interactors.OpenWearAppInPlayStoreInteractorImpl
import tech.torravel.walkfit.features.settings.integrations.ui.list.StateReducer
import tech.torravel.walkfit.features.settings.integrations.ui.wear.model.WearIntegrationEffect
import tech.torravel.walkfit.features.settings.integrations.ui.wear.model.WearIntegrationEvent
import tech.torravel.walkfit.features.settings.integrations.ui.wear.model.WearIntegrationState
import tech.torravel.walkfit.shared.WearScreenType

@Stable
@HiltViewModel
class WearIntegrationViewModel @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    getWearIntegrationStatusInteractor: GetWearIntegrationStatusInteractorImpl,
    private val openWearAppInPlayStoreInteractor: OpenWearAppInPlayStoreInteractorImpl,
    private val enqueueStartWearAppInteractor: EnqueueStartWearAppInteractorImpl,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<WearIntegrationState, WearIntegrationEvent, WearIntegrationEffect>(
    WearIntegrationState.Loading,
    dispatcher
) {
    /**
     * Eager sharing starts collecting at construction, so the latest status is held even before
     * SetUp subscribes. Null means no status has arrived yet, which is why both collectors filter
     * it out.
     */
    private val statusState = getWearIntegrationStatusInteractor
        .observeIntegrationStatus()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    init {
        // Sent from init, so the SetUp branch runs once for each view model instance.
        sendEvent(WearIntegrationEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() {
        when (val event = this.event) {
            WearIntegrationEvent.SetUp -> {
                // Wraps each non-null status as a DataUpdated event, which the DataUpdated branch
                // below turns into state.
                collectFlow(
                    statusState
                        .filterNotNull()
                        .map { status -> WearIntegrationEvent.DataUpdated(status) }
                )
                // Emits DeviceReady only when every integration requirement is met.
                collectFlow(
                    statusState.filterNotNull().map { status ->
                        if (
                            status.isConnected &&
                            status.hasApp &&
                            status.hasPermissions &&
                            status.canSendPassiveData
                        ) {
                            // A partly ready status maps to null and is dropped by the following
                            // filterNotNull, so no event is sent for it.
                            WearIntegrationEvent.DeviceReady
                        } else null
                    }.filterNotNull()
                )
            }

            is WearIntegrationEvent.DataUpdated -> {
                // The new state comes from StateReducer, built from this view model and the status
                // event.
                changeState(StateReducer(this@WearIntegrationViewModel, event))
            }

            WearIntegrationEvent.ScreenLoaded -> {
                analyticsTracker.trackEventWithParams("settings_health_service__screen__load")
            }

            WearIntegrationEvent.BackPressed -> {
                analyticsTracker.trackEventWithParams("settings_health_service__back__click")
                sendEffect(WearIntegrationEffect.NavigateUp(false))
            }

            is WearIntegrationEvent.ButtonClick -> {
                // Branches on the state carried by the click rather than on the view model's
                // current state.
                when (event.state) {
                    // Loading has no button action, so the click is ignored and not tracked.
                    WearIntegrationState.Loading -> Unit

                    WearIntegrationState.NoDevice -> {
                        trackButtonClick("see")
                        sendEffect(WearIntegrationEffect.OpenDeviceList)
                    }

                    WearIntegrationState.NoApp -> {
                        trackButtonClick("download")
                        // openInPlayStore is called inside launch, unlike the NoPermissions
                        // enqueue, which runs directly in the handler.
                        launch {
                            openWearAppInPlayStoreInteractor.openInPlayStore()
                        }
                    }

                    // Uses the same store action as NoApp and differs only in the tracked action
                    // name.
                    WearIntegrationState.NeedUpdate -> {
                        trackButtonClick("update")
                        launch {
                            openWearAppInPlayStoreInteractor.openInPlayStore()
                        }
                    }

                    WearIntegrationState.NoPermissions -> {
                        trackButtonClick("open")
                        // Queues the wear app to start on its StartScreen, with null as the second
                        // argument.
                        enqueueStartWearAppInteractor.enqueueStartWearApp(WearScreenType.StartScreen, null)
                    }
                }
            }

            WearIntegrationEvent.DeviceReady -> {
                launch {
                    // The true flag sets this automatic exit apart from a back press, which sends
                    // NavigateUp(false).
                    sendEffect(WearIntegrationEffect.NavigateUp(true))
                }
            }
        }
    }

    /**
     * All button clicks share one event name, and the state is told apart by the action parameter.
     * For example, NoApp sends "download" and NoPermissions sends "open".
     */
    fun trackButtonClick(action: String) {
        analyticsTracker.trackEventWithParams("settings_health_service__button__click", "action" to action)
    }
}
