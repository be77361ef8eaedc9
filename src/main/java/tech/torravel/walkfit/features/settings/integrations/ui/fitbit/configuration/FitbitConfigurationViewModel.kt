/*
 * Drives the Fitbit settings screen as an MVI view model. UI events arrive in handleEvent, which
 * records analytics, changes Fitbit flags, replaces the immutable state through copy, and emits
 * one-off effects for dialogs, messages, navigation and email. Disconnecting takes two steps:
 * DisconnectClick only opens a confirmation dialog. The real disconnect runs in a background
 * transaction after DisconnectConfirmClick, with progress mirrored into isLoading.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.fitbit.configuration

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_watch.fitbit.Fitbit
import tech.torravel.walkfit.core.extensions.awaitFirst
import tech.torravel.walkfit.core.model.BooleanValue
import tech.torravel.walkfit.core.model.Platform
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.features.settings.integrations.ui.fitbit.configuration.model.FitbitConfigurationEffect
import tech.torravel.walkfit.features.settings.integrations.ui.fitbit.configuration.model.FitbitConfigurationEvent
import tech.torravel.walkfit.features.settings.integrations.ui.fitbit.configuration.model.FitbitConfigurationState

/**
 * The state starts with isLoading false, and both switch values are read once from the Fitbit
 * object when the view model is built.
 */
@Stable
@HiltViewModel
class FitbitConfigurationViewModel @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val userFlowInteractor: GetUserFlowInteractorImpl,
    private val fitbit: Fitbit,
    scheduler: CoroutineDispatcher,
) : MviViewModel<FitbitConfigurationState, FitbitConfigurationEvent, FitbitConfigurationEffect>(
    initialState = FitbitConfigurationState(
        isLoading = false,
        useFitbitData = fitbit.isSendingActivityEnabled(),
        sendToFitbit = fitbit.isConnected(),
    ),
    dispatcher = scheduler
) {

    @Suppress("CyclomaticComplexMethod")
    override fun ModificationScope.handleEvent() { val scope = this
        when (val event = scope.event) {
            FitbitConfigurationEvent.ScreenLoaded -> analyticsTracker.trackEventWithParams(
                event = "fitbit__screen__load",
            )

            is FitbitConfigurationEvent.SendWorkoutsToFitbitClick -> {

                // The logged status is the key of BooleanValue built from the new switch value, so
                // it records the state after the click.
                analyticsTracker.trackEventWithParams(
                    event = "fitbit__send_workouts__click",
                    "status" to BooleanValue.from(event.isEnabled).key
                )

                fitbit.setSyncEnabled(event.isEnabled)
                // The state copies event.isEnabled directly rather than reading Fitbit back, so a
                // click with isEnabled true always shows sendToFitbit as true.
                scope.changeState { scope.state.copy(sendToFitbit = event.isEnabled) }
            }

            is FitbitConfigurationEvent.UseFitbitDataClick -> {

                analyticsTracker.trackEventWithParams(
                    event = "fitbit__use_data__click",
                    "status" to BooleanValue.from(event.isEnabled).key
                )

                fitbit.setSendingActivityEnabled(event.isEnabled)
                scope.changeState { scope.state.copy(useFitbitData = event.isEnabled) }
            }

            FitbitConfigurationEvent.DisconnectClick -> {
                sendEffect(FitbitConfigurationEffect.OpenConfirmDialog)
            }

            FitbitConfigurationEvent.CancelClick -> {
                // Cancel is logged under the same disconnect event as a confirmed or failed
                // disconnect, and the action value tells them apart.
                trackDisconnect("cancel")
                sendEffect(FitbitConfigurationEffect.CloseConfirmDialog)
            }

            FitbitConfigurationEvent.DisconnectConfirmClick -> {
                // The dialog is closed before the transaction launches, so it does not stay open
                // while the disconnect runs.
                sendEffect(FitbitConfigurationEffect.CloseConfirmDialog)

                // The first block mirrors the progress flag into the state while the second one runs
                scope.launchWithProgress(
                    { isLoading -> scope.changeState { copy(isLoading = isLoading) } }
                ) {
                    try {
                        // If disconnect throws, no success effect, disconnect tracking or
                        // NavigateUp below it runs, and control goes straight to the catch block.
                        fitbit.disconnect()
                        sendEffect(FitbitConfigurationEffect.ShowSuccess)
                        trackDisconnect("disconnect")
                        sendEffect(
                            effect = FitbitConfigurationEffect.NavigateUp
                        )
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // On failure no NavigateUp is sent, so the screen stays open while the
                        // error is tracked, shown and passed to the global logger.
                        trackDisconnect("error")
                        sendEffect(FitbitConfigurationEffect.ShowError)
                        GlobalExceptionLogger.log(e)
                    }
                }
            }

            FitbitConfigurationEvent.ContactToSupportClick -> {
                // The user lookup suspends, so it runs in a transaction; awaitFirst takes the
                // first value of the user flow, and its email and name fill the support email.
                launchTransaction(scope) {
                    val user = userFlowInteractor().awaitFirst()
                    sendEffect(
                        effect = FitbitConfigurationEffect.OpenEmailClient(
                            userId = user.id,
                            platform = user.platform?.let { platform -> Platform.values().find { it.key == platform.key } }
                        )
                    )
                }
            }

            FitbitConfigurationEvent.BackPressed -> {
                // Back is tracked before leaving, and NavigateUp is the same effect that a
                // successful disconnect sends.
                analyticsTracker.trackEventWithParams("fitbit__back__click")
                sendEffect(FitbitConfigurationEffect.NavigateUp)
            }
        }
    }

    /**
     * Its callers pass the action as cancel, disconnect or error.
     */
    private fun trackDisconnect(action: String) {
        analyticsTracker.trackEventWithParams(
            event = "fitbit__disconnect__click",
            "action" to action
        )
    }

}
