package tech.torravel.walkfit.ui.testania

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import tech.torravel.fitapps_analytics.events.marketing.CustomMarketingEvent
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain.testania.interactors.GetDefaultTestaniaFlowInteractor
import tech.torravel.walkfit.domain.testania.interactors.GetTestaniaFlowInteractor
import tech.torravel.walkfit.models.testania.TestaniaFlow

/**
 * Activity-scoped holder of the remote (Testania) flow and of the built-in default flow that the
 * startup paywall and the payment screens look their screens up in. Each load runs as a job that
 * callers join before reading [flow] or [defaultFlow].
 */
@HiltViewModel
class TestaniaViewModel @Inject constructor(
    private val getTestaniaFlowInteractor: GetTestaniaFlowInteractor,
    private val getDefaultTestaniaFlowInteractor: GetDefaultTestaniaFlowInteractor,
    private val analyticsTracker: AppAnalyticsTracker,
) : BaseViewModel() {

    private val _flow = MutableStateFlow<TestaniaFlow?>(null)
    val flow: StateFlow<TestaniaFlow?> = _flow.asStateFlow()

    private val _defaultFlow = MutableStateFlow<TestaniaFlow?>(null)
    val defaultFlow: StateFlow<TestaniaFlow?> = _defaultFlow.asStateFlow()

    private var flowJob: Job? = null
    private var defaultFlowJob: Job? = null
    private var marketingOnboardingOpenedJob: Job? = null

    /** Loads the current flow; a failed load keeps the previous value. */
    fun loadFlow(forceRefresh: Boolean = false) {
        flowJob = launch {
            runCatching { getTestaniaFlowInteractor(forceRefresh) }
                .onSuccess { _flow.value = it }
                .onFailure { GlobalExceptionLogger.log(it) }
        }
    }

    suspend fun joinFlowJob() {
        flowJob?.join()
    }

    fun loadDefaultFlow() {
        defaultFlowJob = launch {
            runCatching { getDefaultTestaniaFlowInteractor.getDefaultTestaniaFlow() }
                .onSuccess { _defaultFlow.value = it }
                .onFailure { GlobalExceptionLogger.log(it) }
        }
    }

    suspend fun joinDefaultFlowJob() {
        defaultFlowJob?.join()
    }

    /** Reports the opened onboarding to the marketing analytics, once per view model. */
    fun startMarketingOnboardingOpenedJob() {
        if (marketingOnboardingOpenedJob != null) return
        marketingOnboardingOpenedJob = launch {
            analyticsTracker.trackEvent(CustomMarketingEvent(MARKETING_ONBOARDING_OPENED))
        }
    }

    private companion object {
        const val MARKETING_ONBOARDING_OPENED = "onboarding_opened"
    }
}
