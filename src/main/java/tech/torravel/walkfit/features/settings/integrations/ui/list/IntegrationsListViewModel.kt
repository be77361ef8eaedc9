/*
 * Runs the health-data integrations settings screen: it shows every integration, tracks analytics,
 * and switches the active step source. The integrations stream, the source being selected and the
 * refresh flag are combined into DataUpdated events, which rebuild the immutable screen state.
 * Clicks, confirmations and permission results go through handleEvent. They route into
 * handleSourceClick, handleGoogleFitSelection or selectNewSource, which emit effects for
 * navigation, permission requests, bottom sheets and messages. A single selectionJob is shared by
 * the item-click and selection paths, so only one source switch runs at a time.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.list

import tech.torravel.fitapps_core_android.data_store.set
import android.Manifest
import android.os.Build
import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.core.extensions.toAppError
import tech.torravel.walkfit.core.utils.BuildUtils
import tech.torravel.walkfit.core_android.PermissionsHelper
import tech.torravel.walkfit.domain_impl.integrations.interactors.WasIntegrationsScreenDisplayedInteractorImpl
import tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.GetAllIntegrationsInteractorImpl
import tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.LoadIntegrationsInteractorImpl
import tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.SelectIntegrationInteractorImpl
import tech.torravel.walkfit.features.settings.integrations.ui.list.model.IntegrationItem
import tech.torravel.walkfit.features.settings.integrations.ui.list.model.IntegrationsListEffect
import tech.torravel.walkfit.features.settings.integrations.ui.list.model.IntegrationsListEvent
import tech.torravel.walkfit.features.settings.integrations.ui.list.model.IntegrationsListState
import tech.torravel.walkfit.utils.AppErrorLogger

/**
 * Starts with no items, no disconnected source and no refresh spinner, so the first DataUpdated
 * fills the list. Injected interactors supply the data and perform selection and reloading.
 */
@Stable
@HiltViewModel
class IntegrationsListViewModel @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val wasIntegrationsScreenDisplayedInteractor: WasIntegrationsScreenDisplayedInteractorImpl,
    getAllIntegrationsInteractor: GetAllIntegrationsInteractorImpl,
    private val selectIntegrationInteractor: SelectIntegrationInteractorImpl,
    private val loadIntegrationsInteractor: LoadIntegrationsInteractorImpl,
    private val errorLogger: AppErrorLogger,
    private val permissionsHelper: PermissionsHelper,
    private val buildUtils: BuildUtils,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<IntegrationsListState, IntegrationsListEvent, IntegrationsListEffect>(
    initialState = IntegrationsListState(
        items = persistentListOf(),
        disconnectedSource = null,
        refreshLoading = false
    ),
    dispatcher = dispatcher
) {

    /**
     * Sends one analytics event carrying the outcome string and the source key; selectNewSource
     * calls it with "success" or "failed".
     */
    private fun trackDataSourceChangeResult(status: String, source: HealthSource) {
        analyticsTracker.trackEventWithParams(
            "data_source_change_result",
            "status" to status,
            "source" to source.key,
        )
    }

    /**
     * Eagerly shared in viewModelScope, so collection of the integrations begins at construction
     * and the list starts as empty until the interactor emits.
     */
    private val integrationsFlow = getAllIntegrationsInteractor.observe()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Holds the source whose selection is in progress, or null when idle; DataUpdated uses it to
     * flag that item as loading.
     */
    private val selectedSourceFlow: MutableStateFlow<HealthSource?> = MutableStateFlow(null)
    /**
     * True while a Refresh load runs; it reaches the state as refreshLoading.
     */
    private val selectingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Most recent selection coroutine; an active job blocks new confirmation screens and new
     * selections.
     */
    private var selectionJob: Job? = null

    /**
     * Queues SetUp at creation so the combined data flow is wired before any user event arrives.
     */
    init {
        sendEvent(IntegrationsListEvent.SetUp)
    }

    /**
     * Copies the event into a local val so the is-branches below can smart-cast it to their
     * subtypes.
     */
    override fun ModificationScope.handleEvent() {
        val event = this.event
        when (event) {

            // All three inputs are StateFlows and always hold a value, so combine emits at once
            // and again whenever any of them changes. Each emission becomes a DataUpdated event.
            IntegrationsListEvent.SetUp -> {
                collectFlow(
                    combine(
                        integrationsFlow,
                        selectedSourceFlow,
                        selectingFlow
                    ) { integrations, selectedSource, isChanging ->
                        IntegrationsListEvent.DataUpdated(
                            integrations = integrations,
                            loadingSource = selectedSource,
                            refreshLoading = isChanging
                        )
                    }
                )
            }

            IntegrationsListEvent.ScreenLoaded -> {
                // The displayed flag is written inside a coroutine because the preference setter
                // is called from launch.
                analyticsTracker.trackEventWithParams("integrations__screen__load")
                launch {
                    wasIntegrationsScreenDisplayedInteractor.prefsManager.wasIntegrationsScreenDisplayed().set(
                        true
                    )
                }
            }

            // Only tracks and navigates; no state changes.
            IntegrationsListEvent.BackClick -> {
                analyticsTracker.trackEventWithParams("integrations__back__click")
                sendEffect(IntegrationsListEffect.NavigateUp)
            }

            is IntegrationsListEvent.DataUpdated -> changeState { state ->
                state.copy(
                    items = event.integrations.map { IntegrationItem(it, it.source == event.loadingSource) }.toPersistentList(),
                    disconnectedSource = event.integrations.find { it.selected && !it.connected }?.source,
                    refreshLoading = event.refreshLoading
                )
            }

            is IntegrationsListEvent.ItemClick -> {
                // A selected but disconnected source reopens its connect flow. An unselected one
                // asks for confirmation. A selected and connected one is ignored.
                if (event.integration.selected && !event.integration.connected) {
                    handleSourceClick(this, event.integration.source)
                } else if (!event.integration.selected) {
                    // No confirmation screen is offered while a selection job is still running.
                    if (selectionJob?.isActive != true) {
                        val source = event.integration.source

                        analyticsTracker.trackEventWithParams(
                            "integrations__${source.key}__click"
                        )

                        analyticsTracker.trackEventWithParams(
                            event = "data_source_change__screen__load",
                            params = arrayOf("source" to source.key),
                        )
                        sendEffect(
                            effect = IntegrationsListEffect.OpenConfirmationScreen(event.integration)
                        )
                    }
                }
            }

            // Dismisses the sheet without changing any source.
            IntegrationsListEvent.CancelClick -> {
                analyticsTracker.trackEventWithParams(
                    event = "data_source_change__button__click",
                    params = arrayOf("action" to "cancel"),
                )
                sendEffect(IntegrationsListEffect.CloseBottomSheet)
            }

            is IntegrationsListEvent.ConfirmClick -> {
                analyticsTracker.trackEventWithParams(
                    event = "data_source_change__button__click",
                    params = arrayOf("action" to "change"),
                )
                // The sheet is closed before the chosen integration is handled, so later screens
                // or messages do not appear under it.
                launchScoped(this) { scope, _ ->
                    emitEffectSuspend(
                        scope = scope,
                        effect = IntegrationsListEffect.CloseBottomSheet,
                        awaitOneSubscriber = true
                    )
                    // A confirmation without an integration only closes the sheet.
                    val integration = event.integration ?: return@launchScoped
                    // Connected integrations are selected straight away through a new SelectSource
                    // event. Unconnected ones first go through the permission or connect flow.
                    if (integration.connected) {
                        handleEventSuspend(
                            event = IntegrationsListEvent.SelectSource(integration.source)
                        )
                    } else {
                        handleSourceClick(scope, integration.source)
                    }
                }
            }

            is IntegrationsListEvent.SelectSource -> {
                selectNewSource(this, event.source)
            }

            // Progress toggles selectingFlow, and any failure is shown as an error effect; success
            // needs no extra handling because new integrations arrive through integrationsFlow.
            IntegrationsListEvent.Refresh -> {
                launchWithErrors(
                    scope = this,
                    loadingHandler = { scope, isLoading -> selectingFlow.value = isLoading },
                    errorHandler = { scope, error ->
                        sendEffect(
                            effect = IntegrationsListEffect.ShowError(error.toAppError())
                        )
                        true
                    },
                    action = { _, _ -> loadIntegrationsInteractor.load() }
                )
            }

            is IntegrationsListEvent.ActivityPermissionChanged -> {
                // Activity recognition is a runtime permission from Android 10 (API 29). A denial
                // there opens the explanation screen. Below that level a denial does not block and
                // the flow continues.
                if (!event.isGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    sendEffect(
                        effect = IntegrationsListEffect.OpenPermissionsRequiredScreen(
                            source = event.source
                        )
                    )
                    return
                }
                // Only pedometer and Google Fit need this permission; other sources ignore the
                // result.
                when (event.source) {
                    HealthSource.PEDOMETER -> selectNewSource(
                        modificationScope = this,
                        source = HealthSource.PEDOMETER,
                    )

                    HealthSource.GOOGLE_FIT -> handleGoogleFitSelection(this)
                    HealthSource.FITBIT,
                    HealthSource.HEALTH_SERVICE,
                    HealthSource.HEALTH_KIT -> Unit
                }
            }

            is IntegrationsListEvent.OpenSettingsClick -> {
                launchScoped(this) { scope, _ ->
                    emitEffectSuspend(
                        scope = scope,
                        effect = IntegrationsListEffect.CloseBottomSheet,
                        awaitOneSubscriber = true,
                    )
                    emitEffectSuspend(
                        scope = scope,
                        effect = IntegrationsListEffect.OpenSettings(event.source),
                        awaitOneSubscriber = true,
                    )
                }
            }
        }
    }

    /**
     * Picks the next step per source. Pedometer and Google Fit need the activity-recognition
     * permission, or else request it with their own source so ActivityPermissionChanged can resume
     * the right flow. Fitbit and the wear source open their own screens.
     */
    private fun handleSourceClick(
        modificationScope: ModificationScope,
        source: HealthSource
    ) = when (source) {
        HealthSource.PEDOMETER -> {
            if (permissionsHelper.checkPermissions(Manifest.permission.ACTIVITY_RECOGNITION)) {
                selectNewSource(modificationScope, HealthSource.PEDOMETER)
            } else {
                sendEffect(
                    effect = IntegrationsListEffect.RequestPedometerPermission(
                        source = HealthSource.PEDOMETER
                    )
                )
            }
        }

        HealthSource.GOOGLE_FIT -> {
            if (permissionsHelper.checkPermissions(Manifest.permission.ACTIVITY_RECOGNITION)) {
                handleGoogleFitSelection(modificationScope)
            } else {
                sendEffect(
                    effect = IntegrationsListEffect.RequestPedometerPermission(
                        source = HealthSource.GOOGLE_FIT
                    )
                )
            }
        }

        HealthSource.FITBIT -> {
            sendEffect(IntegrationsListEffect.OpenFitbitIntegrationScreen)
        }

        HealthSource.HEALTH_SERVICE -> {
            sendEffect(IntegrationsListEffect.OpenWearIntegrationScreen)
        }

        // error() throws IllegalStateException, so reaching this source here crashes the caller.
        HealthSource.HEALTH_KIT -> error("Unsupported source $source")
    }

    /**
     * Reads the current state. The Google Fit connect screen opens only when its item is missing
     * or not connected. When it is already connected nothing happens.
     */
    private fun handleGoogleFitSelection(modificationScope: ModificationScope) {
        val isConnected = modificationScope.state
            .items
            .find { it.integration.source == HealthSource.GOOGLE_FIT }
            ?.integration
            ?.connected == true

        if (!isConnected) {
            sendEffect(IntegrationsListEffect.OpenGoogleFitIntegrationScreen)
        }
    }

    /**
     * Switches the active source in a tracked job. While running, the source is published so its
     * item shows loading, and failures are logged and shown.
     */
    private fun selectNewSource(
        modificationScope: ModificationScope,
        source: HealthSource,
    ) {
        // A second request while one is active is dropped, so two switches never overlap.
        if (selectionJob?.isActive == true) {
            return
        }
        // Both the loading and the error handler close over this source. For example, selecting
        // PEDOMETER sets selectedSourceFlow to PEDOMETER during the work and back to null
        // afterwards.
        selectionJob = launchWithErrors(
            scope = modificationScope,
            loadingHandler = { scope, isLoading ->
                selectedSourceFlow.value = if (isLoading) source else null
            },
            errorHandler = { scope, error ->
                trackDataSourceChangeResult(status = "failed", source = source)
                if (error !is UnknownHostException &&
                    error !is CancellationException
                ) {
                    // Network-unreachable errors and coroutine cancellations are still tracked and
                    // shown but not logged.
                    errorLogger.log(
                        exception = UnableToSelectSourceException(
                            "Failed to select new source ${source.key}",
                            error
                        ),
                        sentryExtras = mapOf("source" to source.key)
                    )
                }
                sendEffect(
                    effect = IntegrationsListEffect.ShowError(error.toAppError())
                )
                true
            },
            action = { scope, _ ->
                val isSelected = scope.state.items.find {
                    it.integration.source == source
                }?.integration?.selected ?: false

                if (!isSelected) {
                    // An already-selected source skips the interactor yet still reports success
                    // and shows the success effect.
                    selectIntegrationInteractor.invoke(source)
                }

                trackDataSourceChangeResult("success", source)

                emitEffectSuspend(scope, IntegrationsListEffect.ShowSuccess, true)
                if (source == HealthSource.PEDOMETER) {
                    // Only after the success effect does the pedometer source also ask the UI to
                    // bind its counting service.
                    emitEffectSuspend(
                        scope,
                        IntegrationsListEffect.BindPedometerService,
                        true
                    )
                }

            }
        )
    }

    // The MviViewModel base offers launch/launchWithProgress/sendEffect/sendEvent; these keep the
    // calls above on it. Effects are buffered, so none waits for a subscriber.
    private fun launchScoped(scope: ModificationScope, block: suspend (ModificationScope, CoroutineScope) -> Unit): Job =
        scope.launch { block(scope, this) }

    /**
     * Forwards the effect to sendEffect.
     */
    private fun emitEffectSuspend(scope: ModificationScope, effect: IntegrationsListEffect, awaitOneSubscriber: Boolean) =
        sendEffect(effect)

    /**
     * Re-dispatches the event through sendEvent rather than handling it inline.
     */
    private fun handleEventSuspend(event: IntegrationsListEvent) = sendEvent(event)

    /**
     * Adapts launchWithProgress: progress changes and errors are handed to the callbacks together
     * with the same ModificationScope, and the action receives that scope and the coroutine.
     */
    private fun launchWithErrors(
        scope: ModificationScope,
        loadingHandler: (ModificationScope, Boolean) -> Unit,
        errorHandler: (ModificationScope, Exception) -> Boolean,
        action: suspend (ModificationScope, CoroutineScope) -> Unit,
    ): Job = scope.launchWithProgress(
        onProgressChange = { loadingHandler(scope, it) },
        onError = { errorHandler(scope, it as Exception) },
    ) { action(scope, this) }
}
