/*
 * Routes the app from the splash screen to its first destination and records how the app was
 * opened. An intent event logs widget clicks and push opens to analytics, while the
 * activity-created event picks the destination. Authorized users go to the main screen, with flags
 * for the welcome screen and notification settings. Others resume onboarding at the unlock step
 * when a push carries unlock data and onboarding last stopped on that screen; otherwise they land
 * on the start screen. Navigation leaves only as effects sent through the MVI modification scope,
 * and failures fall back to the start screen.
 */
package tech.torravel.walkfit.ui.splash

import android.app.Notification
import android.content.Intent
import android.os.Bundle
import androidx.core.os.BundleCompat
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.extensions.isLaunchedFromHistory
import tech.torravel.walkfit.domain.testania.interactors.GetTestaniaFlowInteractor
import tech.torravel.walkfit.domain.widgets.models.WidgetType
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.IsNeedToShowWelcomeInteractorImpl
import tech.torravel.walkfit.domain_impl.testania.interactors.GetLastSeenOnBoardingScreenIdInteractorImpl
import tech.torravel.walkfit.domain_impl.testania.interactors.GetTestaniaScreenInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetOnBoardingStoredUserInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.IsUserAuthorizedInteractorImpl
import tech.torravel.walkfit.features.widgets.utils.WidgetIntentHelper
import tech.torravel.walkfit.models.testania.testania_screen.TestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.payment.unlock.UnlockTestaniaFlowScreen
import tech.torravel.walkfit.reteno.client.RetenoClient
import tech.torravel.walkfit.reteno.events.RetenoEventParamsGenerator
import tech.torravel.walkfit.ui.splash.models.SplashUiEffect
import tech.torravel.walkfit.ui.splash.models.SplashUiEvent
import tech.torravel.walkfit.ui.splash.models.SplashUiState

/**
 * Holds no state of its own beyond the initial SplashUiState; every outcome is an effect sent from
 * handleEvent or its two helpers.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    private val isUserAuthorizedInteractor: IsUserAuthorizedInteractorImpl,
    private val isNeedToShowWelcomeInteractor: IsNeedToShowWelcomeInteractorImpl,
    private val retenoClient: RetenoClient,
    private val retenoEventParamsGenerator: RetenoEventParamsGenerator,
    private val analyticsTracker: AppAnalyticsTracker,
    private val getTestaniaFlowInteractor: GetTestaniaFlowInteractor,
    private val getTestaniaScreenInteractor: GetTestaniaScreenInteractorImpl,
    private val getLastSeenOnBoardingScreenIdInteractor: GetLastSeenOnBoardingScreenIdInteractorImpl,
    private val getOnBoardingStoredUserInteractor: GetOnBoardingStoredUserInteractorImpl,
    private val widgetIntentHelper: WidgetIntentHelper
) : MviViewModel<SplashUiState, SplashUiEvent, SplashUiEffect>(initialState = SplashUiState) {

    override fun ModificationScope.handleEvent() {
        // Binding the property to a local value lets each branch smart-cast it to the concrete
        // event type.
        when (val event = event) {
            is SplashUiEvent.NewIntentReceived -> {
                // Track clicks on home screen widgets that opened the app
                val widgetType = event.intent.extras?.let { bundle ->
                    BundleCompat.getSerializable(bundle, "key_widget_clicked_type", WidgetType::class.java)
                }
                // A missing bundle or missing key gives null, so plain launches send no widget
                // event.
                when (widgetType) {
                    WidgetType.DailyGoals -> widgetIntentHelper.analyticsTracker.trackEvent(event = "daily_goal__widget__click", params = null)
                    WidgetType.Streak -> widgetIntentHelper.analyticsTracker.trackEvent(event = "streaks_widget__click", params = null)
                    null -> Unit
                }
                // Reteno open parameters come from the same extras; when the generator returns
                // null, no push_open event is tracked.
                event.intent.extras?.let { bundle ->
                    val eventData = retenoEventParamsGenerator.buildOpenParams(bundle = bundle)
                    if (eventData != null) {
                        analyticsTracker.trackEvent(event = "push_open", params = eventData)
                    }
                }
            }

            is SplashUiEvent.ActivityCreated -> {

                // A plain launcher intent on a non-root task only closes the splash screen
                if (!event.isTaskRoot &&
                    event.intent?.action == Intent.ACTION_MAIN &&
                    event.intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                    event.intent.extras == null
                ) {
                    // The early return below keeps the authorization check and any navigation from
                    // starting once Finish is sent.
                    sendEffect(SplashUiEffect.Finish)

                    return
                }

                // Work that reads stored data runs in a coroutine, so effects arrive after this
                // handler has returned.
                launch {

                    // On failure the error is logged and the start screen is opened.
                    try {
                        if (isUserAuthorizedInteractor.isUserAuthorized()) {
                            // True only for a fresh, non-history launch whose categories include
                            // the notification preferences category; a null intent gives false.
                            val isLaunchedFromNotificationSettings = (event.intent?.isLaunchedFromHistory() == false)
                                    && event.intent.categories?.contains(Notification.INTENT_CATEGORY_NOTIFICATION_PREFERENCES) == true
                            openMainScreen(
                                modifier = this@handleEvent,
                                fromNotificationSettings = isLaunchedFromNotificationSettings
                            )
                        } else {
                            // A null intent or null extras yields false, as does a helper that
                            // declines, so both cases reach the start screen.
                            val handledPushOpen = event.intent?.extras?.let { extras ->
                                tryHandleRetenoPushOpen(this@handleEvent, extras)
                            } ?: false

                            if (!handledPushOpen) {
                                sendEffect(SplashUiEffect.OpenStartScreen)
                            }
                        }
                    } catch (e: Exception) {
                        GlobalExceptionLogger.log(
                            NavigationFromSplashScreenException(
                                failedDestination = "Failed open Main or Start screen depends on user data",
                                cause = e
                            )
                        )
                        // Exceptions from tryHandleRetenoPushOpen are caught inside it, so this
                        // catch handles failures from the authorization check and the main-screen
                        // path.
                        sendEffect(SplashUiEffect.OpenStartScreen)
                    }
                }
            }
        }
    }

    /**
     * The welcome flag is queried just before navigation, so the effect carries its current value.
     */
    private suspend fun openMainScreen(
        modifier: ModificationScope,
        fromNotificationSettings: Boolean
    ) {
        val needToShow = isNeedToShowWelcomeInteractor()
        modifier.sendEffect(
            effect = SplashUiEffect.OpenMainScreen(
                showWelcome = needToShow,
                showSettings = fromNotificationSettings,
            )
        )
    }

    /**
     * Returns true only after it has sent an onboarding effect; every skipped condition or
     * exception returns false so the caller can fall back.
     */
    private suspend fun tryHandleRetenoPushOpen(
        modifier: ModificationScope,
        extras: Bundle
    ): Boolean {
        try {
            val lastSeenScreenId = getLastSeenOnBoardingScreenIdInteractor.prefsManager.lastSeenOnBoardingScreenId().get()
            // A null id, an unknown id or any screen other than the unlock type stops here; the
            // push only applies if onboarding last stopped on the unlock screen.
            if (lastSeenScreenId?.let { TestaniaFlowScreen.findById(it) } !is UnlockTestaniaFlowScreen) {
                return false
            }

            val storedUser = getOnBoardingStoredUserInteractor.prefsManager.onBoardingUser().get() ?: return false
            val unlockInfo = retenoClient
                .parseUnlockScreenInfo(bundle = extras)
                ?: return false
            val updatedUnlockScreen = getTestaniaScreenInteractor(
                screenName = unlockInfo.screenId,
                version = unlockInfo.version
            )
            // The first unlock screen in this base flow marks where the rebuilt flow continues.
            val baseFlowData = getTestaniaFlowInteractor(false)
            val unlockFlowScreenIndex = baseFlowData.data
                .indexOfFirst { it.screen is UnlockTestaniaFlowScreen }

            // If the flow has no unlock screen, there is nothing to splice the updated screen
            // into.
            if (unlockFlowScreenIndex < 0) {
                return false
            }

            // Example: with five screens and the unlock screen at index 2, this keeps indices 3
            // and 4; screens before the unlock screen are dropped.
            val remainingScreens = baseFlowData.data.subList(
                fromIndex = unlockFlowScreenIndex + 1,
                toIndex = baseFlowData.data.size
            )

            // The new flow keeps the base flow's other fields and starts with the updated unlock
            // screen fetched for the push's screen id and version, followed by the remaining
            // screens.
            modifier.sendEffect(
                effect = SplashUiEffect.OpenOnBoardingScreen(
                    flow = baseFlowData.copy(data = buildList {
                        add(updatedUnlockScreen)
                        addAll(remainingScreens)
                    }),
                    user = storedUser
                )
            )

            return true
        } catch (e: Exception) {
            GlobalExceptionLogger.log(
                HandleRetenoPushOpenException(
                    failedCompletion = "Failed to open onboarding screen from Reteno push notification data",
                    cause = e
                )
            )
        }

        return false
    }
}
