/*
 * Runs the onboarding start screen as an MVI view model. UI events arrive in handleEvent, which
 * logs analytics, updates button state and sends one-shot effects that tell the screen what to
 * open. On setup it stores the installed version name once. Get-started and login clicks share one
 * path: launchWithLoading reports the loading flag for the pressed button, setUpAfterAgreement
 * runs, and then an auth deep link may sign the user in directly. If it does not, the onboarding
 * flow or the login screen opens.
 */
package tech.torravel.walkfit.ui.start

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_analytics.events.marketing.CustomMarketingEvent
import tech.torravel.fitapps_analytics.features.deeplink.AppsflyerUdlHandler
import tech.torravel.fitapps_analytics.features.deeplink.DeepLinkKeys
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.fitapps_core_android.data_store.update
import tech.torravel.fitapps_core_android.utils.UrlUtils
import tech.torravel.fitapps_testania.data.exceptions.InvalidProductsException
import tech.torravel.fitapps_testania.data.exceptions.NoNetworkConnectionException
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.analytics.extensions.getFilteredParams
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.core.extensions.addLanguageQuery
import tech.torravel.walkfit.core.utils.BuildUtils
import tech.torravel.walkfit.domain.interactor.app_update.AppVersionNameBeforeUpdateInteractor
import tech.torravel.walkfit.domain.remote_configs.interactor.EnqueueActualizeRemoteConfigInteractor
import tech.torravel.walkfit.domain.testania.interactors.GetTestaniaFlowInteractor
import tech.torravel.walkfit.domain_impl.legal.interactors.GetLastLegalAgreedInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.IsNeedToShowWelcomeInteractorImpl
import tech.torravel.walkfit.domain_impl.tools.interactors.GetWebUserAnalyticsInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserByTokenInteractorImpl
import tech.torravel.walkfit.features.auth.utils.extentions.trackUserSignIn
import tech.torravel.walkfit.reteno.client.RetenoClient
import tech.torravel.walkfit.ui.start.model.StartUiEffect
import tech.torravel.walkfit.ui.start.model.StartUiEvent
import tech.torravel.walkfit.ui.start.model.StartUiState

/**
 * Starts with both buttons Enabled, and the two button states in StartUiState change only through
 * StartButtonStateMapper during a launchWithLoading call.
 */
@Stable
@HiltViewModel
internal class StartViewModel @Inject constructor(
    private val getTestaniaFlowInteractor: GetTestaniaFlowInteractor,
    private val appsflyerUdlHandler: AppsflyerUdlHandler,
    private val analyticsTracker: AppAnalyticsTracker,
    private val getUserByTokenInteractor: GetUserByTokenInteractorImpl,
    private val isNeedToShowWelcomeInteractor: IsNeedToShowWelcomeInteractorImpl,
    private val buildUtils: BuildUtils,
    private val retenoClient: RetenoClient,
    private val appVersionNameBeforeUpdateInteractor: AppVersionNameBeforeUpdateInteractor,
    private val getLastLegalAgreedInteractor: GetLastLegalAgreedInteractorImpl,
    private val getWebUserAnalyticsInteractor: GetWebUserAnalyticsInteractorImpl,
    private val enqueueActualizeRemoteConfigInteractor: EnqueueActualizeRemoteConfigInteractor,
    dispatcher: CoroutineDispatcher
) : MviViewModel<StartUiState, StartUiEvent, StartUiEffect>(StartUiState(ButtonState.Enabled, ButtonState.Enabled), dispatcher) {

    init {
        // Sent once when the view model is created, so the version check runs before any user
        // event.
        sendEvent(StartUiEvent.SetUp)
    }


    override fun ModificationScope.handleEvent() {
        when (event) {
            is StartUiEvent.SetUp -> launch {
                val versionPreferences = appVersionNameBeforeUpdateInteractor()
                // A stored value equal to NO_VERSION_NAME ("0.0.0") counts as "nothing recorded".
                // Only then is the current version name written, so any value stored earlier is
                // never overwritten here.
                val oldVersionName = versionPreferences.get()
                if (oldVersionName == NO_VERSION_NAME) {
                    val currentAppVersion = BuildUtils.getAppVersionName(buildUtils.appContext)
                    versionPreferences.set(currentAppVersion)
                }
            }

            is StartUiEvent.ScreenLoaded -> {
                analyticsTracker.trackEventWithParams(
                    "ob_start__screen__load"
                )
            }
            is StartUiEvent.GetStartedClick -> {
                analyticsTracker.trackEventWithParams(
                    "ob_start__get_started__click"
                )
                // The same event name is sent twice: once as a plain analytics event above and
                // once as a custom marketing event here.
                analyticsTracker.trackEvent(
                    CustomMarketingEvent("ob_start__get_started__click"),
                )
                // The loading flag is passed to StartButtonStateMapper with forLogin = false, so
                // the get-started button is the one mapped to in progress.
                launchWithLoading(
                    scope = this,
                    updateOnLoadingState = { modScope, btnState ->
                        modScope.changeState { state ->
                            StartButtonStateMapper(inProgress = btnState, forLogin = false)(state)
                        }
                    },
                    block = {
                        setUpAfterAgreement()
                        if (tryToLoadUserFromDeeplink(this)) return@launchWithLoading
                        try {
                            // Any exception from fetching the flow or from the analytics calls
                            // below skips the OpenOnboardingScreen effect and goes to the catch
                            // block.
                            val flow = getTestaniaFlowInteractor(true)
                            // The same single-entry map, for example ab_test_name to the flow's
                            // flowName, is sent both as event parameters and as user properties.
                            val parameters = mapOf(
                                TESTANIA_AB_TEST_NAME to flow.flowName
                            )
                            analyticsTracker.trackEvent(
                                "backend_start_response",
                                parameters
                            )
                            AnalyticsTracker.sendProperties(parameters, analyticsTracker)
                            sendEffect(StartUiEffect.OpenOnboardingScreen(flow))
                        } catch (ex: Exception) {
                            GlobalExceptionLogger.log(ex)
                            // The exception type picks the sheet. NoNetworkConnectionException
                            // gives NetworkError and any other unmatched exception gives
                            // UnknownError, and both carry the triggering event.
                            // InvalidProductsException gives GooglePlayError, which carries
                            // nothing.
                            val bottomSheetType = when (ex) {
                                is NoNetworkConnectionException -> {
                                    StartBottomSheetType.NetworkError(event)
                                }
                                is InvalidProductsException -> {
                                    StartBottomSheetType.GooglePlayError
                                }
                                else -> {
                                    StartBottomSheetType.UnknownError(event)
                                }
                            }
                            sendEffect(StartUiEffect.OpenBottomSheet(bottomSheetType))
                        }
                    }
                )
            }

            is StartUiEvent.LoginClick -> {
                analyticsTracker.trackEventWithParams(
                    "ob_start__login__click"
                )
                // Same sequence as get-started but with forLogin = true and no flow fetch. If no
                // deep link signs the user in, the login screen opens.
                launchWithLoading(
                    scope = this,
                    updateOnLoadingState = { modScope, btnState ->
                        modScope.changeState { state ->
                            StartButtonStateMapper(inProgress = btnState, forLogin = true)(state)
                        }
                    },
                    block = {
                        setUpAfterAgreement()
                        if (tryToLoadUserFromDeeplink(this)) return@launchWithLoading
                        sendEffect(StartUiEffect.OpenLoginScreen)
                    }
                )
            }

            is StartUiEvent.TermsOfUseClick -> {
                analyticsTracker.trackEventWithParams(
                    "ob_start__terms__click"
                )
                // Each legal link gets a language query added before it is sent as an OpenUrl
                // effect.
                sendEffect(
                    effect = StartUiEffect.OpenUrl(UrlUtils.addLanguageQuery("https://legal.stepsapp.example/page/terms-of-use"))
                )
            }
            is StartUiEvent.PrivacyPolicyClick -> {
                analyticsTracker.trackEventWithParams(
                    "ob_start__privacy__click"
                )
                sendEffect(
                    effect = StartUiEffect.OpenUrl(UrlUtils.addLanguageQuery("https://legal.stepsapp.example/page/privacy-policy"))
                )
            }
            is StartUiEvent.SubscriptionTermsClick -> {
                analyticsTracker.trackEventWithParams(
                    "ob_start__subs_terms__click"
                )
                sendEffect(
                    effect = StartUiEffect.OpenUrl(
                        UrlUtils.addLanguageQuery("https://legal.stepsapp.example/page/subscription-terms-android")
                    )
                )
            }
        }
    }

    /** Runs [block], reporting true to [updateOnLoadingState] while it runs and false after. */
    private fun launchWithLoading(
        scope: ModificationScope,
        updateOnLoadingState: (ModificationScope, Boolean) -> Unit,
        block: suspend ModificationScope.() -> Unit,
    ) = scope.launch {
        // Because false is reported in finally, the button leaves its loading state even when
        // block throws or returns early after a deep-link sign-in.
        updateOnLoadingState(scope, true)
        try {
            scope.block()
        } finally {
            updateOnLoadingState(scope, false)
        }
    }

    /**
     * Runs before the deep-link check on both click paths, so these steps happen whether or not
     * the user is signed in from a deep link.
     */
    private suspend fun setUpAfterAgreement() {
        analyticsTracker.revenueTracker.setUp()
        retenoClient.loadUser()
        // Records the current local time as the moment the user agreed to the legal terms, since
        // clicking a start button counts as agreement.
        getLastLegalAgreedInteractor.lastLegalAgreedTime.update(LocalDateTime.now())
        // Queues a remote config refresh with isImmediately = false rather than running it inline.
        enqueueActualizeRemoteConfigInteractor(isImmediately = false)
    }

    /**
     * Returns true only after an auth deep link produced a user and the OpenMainScreen effect was
     * sent. Every other status, and any exception, ends in false so the caller continues its
     * normal path.
     */
    private suspend fun tryToLoadUserFromDeeplink(
        scope: ModificationScope
    ): Boolean {
        try {
            // A null status matches the null branch and is ignored. NotFound and Error are only
            // logged.
            when (val status = appsflyerUdlHandler.loadDeepLinkStatus()) {
                is AppsflyerUdlHandler.Status.Result -> {
                    val rawData = status.rawData

                    /**
                     * The deep link sub1 and value fields carry the auth token, so they are not sent as properties
                     */
                    rawData?.let {
                        // The removals work on a mutable copy, so rawData itself still has the
                        // token keys for the auth check below.
                        it.toMutableMap()
                            .apply {
                                remove("deep_link_sub1")
                                remove("deep_link_value")
                            }
                            .also {
                                AnalyticsTracker.sendProperties(
                                    props = it,
                                    analyticsTracker = analyticsTracker
                                )
                            }
                    }

                    // The received event uses getFilteredParams on the status, separate from the
                    // property map built above.
                    analyticsTracker.trackEvent(
                        event = "deeplink_data_received",
                        params = status.getFilteredParams(),
                    )

                    // The token is the sub1 value, taken only when the deep link value equals
                    // "auth". A value such as "promo", or an "auth" link with no sub1, yields null
                    // and returns false.
                    val isAuth =
                        if (rawData?.get(DeepLinkKeys.DEEP_LINK_VALUE.apiKey) == "auth") {
                            rawData?.get(DeepLinkKeys.DEEP_LINK_SUB_1.apiKey)
                        } else {
                            null
                        }
                            ?: return false

                    // A failure here or in the calls below is caught at the end of the method,
                    // logged, and turned into false, so the click falls back to the onboarding or
                    // login path.
                    val newUser = getUserByTokenInteractor(isAuth)
                    val webUserAnalytics = getWebUserAnalyticsInteractor()
                    analyticsTracker.trackUserSignIn(newUser, "deep_link", webUserAnalytics)

                    val isNeedToShowWelcome = isNeedToShowWelcomeInteractor()
                    // The main-screen effect carries the welcome check result, so the screen
                    // decides whether to show the welcome step.
                    sendEffect(StartUiEffect.OpenMainScreen(isNeedToShowWelcome))
                    return true
                }
                AppsflyerUdlHandler.Status.NotFound -> {
                    // A missing deep link is only logged. Control falls through to return false.
                    analyticsTracker.trackEventWithParams("deeplink_data_not_found")
                }
                is AppsflyerUdlHandler.Status.Error -> {
                    // The error's name is sent under the key error_localized_description.
                    analyticsTracker.trackEventWithParams(
                        "deeplink_processing_failed",
                        "error_localized_description" to status.error.name,
                    )
                }
                null -> Unit
            }
        } catch (ex: Exception) {
            GlobalExceptionLogger.log(ex)
        }
        // Reached by every path that does not sign the user in, including caught exceptions.
        return false
    }

    companion object {
        /**
         * Parameter and property key under which the onboarding flow's name is reported.
         */
        private const val TESTANIA_AB_TEST_NAME = "ab_test_name"

        /**
         * Sentinel compared against the stored version name to decide whether the current version
         * still needs to be written.
         */
        private const val NO_VERSION_NAME = "0.0.0"
    }
}
