/*
 * Holds bottom-navigation state for the root screen. It exposes injected interactors for the
 * screen to call, turns tab selections into one-off RootEffect values on effects, and publishes a
 * free-walk badge flow. A selection enters through handleEvent, runs the battery-optimization
 * check in a coroutine, and may emit OpenBatteryOptimizationDialog. isNeedToShowWeeklyReport uses
 * an Intent and the local hour to decide whether to ask the weekly-reports interactor, and clears
 * a related notification when the answer is true.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_core.extention.emitValue
import tech.torravel.fitapps_nps.domain.interactor.NeedToShowNpsInteractor
import tech.torravel.walkfit.domain.free_walk.interactors.GetIsNeedToShowFreeWalkNewBadgeInteractor
import tech.torravel.walkfit.domain.interactor.guides.IsUserPastGuidesPaymentScreenInteractor
import tech.torravel.walkfit.domain.widgets.interactors.IsNeedToShowWidgetsIntroInteractor
import tech.torravel.walkfit.domain_impl.battery.interactors.IsNeedToShowBatteryOptimizationDialogInteractorImpl
import tech.torravel.walkfit.domain_impl.battery.interactors.IsNeedToShowStartupBatteryOptimizationDialogInteractorImpl
import tech.torravel.walkfit.domain_impl.history.reports.interactors.IsNeedShowWeeklyReportsInteractorImpl
import tech.torravel.walkfit.domain_impl.legal.interactors.IsNeedToShowLegalPopupInteractorImpl
import tech.torravel.walkfit.domain_impl.rate_us.interactors.GetIsNeedToShowStartupRateUsInteractorImpl
import tech.torravel.walkfit.notifications.strategy.WeeklyReportsStrategy
import tech.torravel.walkfit.ui.bottom_navigation.model.BottomNavigationTab
import tech.torravel.walkfit.ui.bottom_navigation.model.RootEffect
import tech.torravel.walkfit.ui.bottom_navigation.model.RootEvent

@HiltViewModel
class RootViewModel @Inject internal constructor(
    isNeedToShowBatteryOptimizationDialogInteractor: IsNeedToShowBatteryOptimizationDialogInteractorImpl,
    isNeedToShowStartupBatteryOptimizationDialogInteractor: IsNeedToShowStartupBatteryOptimizationDialogInteractorImpl,
    getIsNeedToShowStartupRateUsInteractor: GetIsNeedToShowStartupRateUsInteractorImpl,
    isUserPastGuidesPaymentScreenInteractor: IsUserPastGuidesPaymentScreenInteractor,
    needToShowNpsInteractor: NeedToShowNpsInteractor,
    isNeedToShowLegalPopupInteractor: IsNeedToShowLegalPopupInteractorImpl,
    isNeedToShowWidgetsIntroInteractor: IsNeedToShowWidgetsIntroInteractor,
    isNeedShowWeeklyReportsInteractor: IsNeedShowWeeklyReportsInteractorImpl,
    private val weeklyReportsStrategy: WeeklyReportsStrategy,
    getIsNeedToShowFreeWalkNewBadgeInteractor: GetIsNeedToShowFreeWalkNewBadgeInteractor
) : BaseViewModel() {

    /**
     * These interactors are public so that code holding the view model can call them directly,
     * while weeklyReportsInteractor stays private.
     */
    val batteryOptimizationInteractor = isNeedToShowBatteryOptimizationDialogInteractor
    val startupBatteryOptimizationInteractor = isNeedToShowStartupBatteryOptimizationDialogInteractor
    val startupRateUsInteractor = getIsNeedToShowStartupRateUsInteractor
    val guidesPaymentInteractor = isUserPastGuidesPaymentScreenInteractor
    val npsInteractor = needToShowNpsInteractor
    val legalPopupInteractor = isNeedToShowLegalPopupInteractor
    val widgetsIntroInteractor = isNeedToShowWidgetsIntroInteractor
    private val weeklyReportsInteractor = isNeedShowWeeklyReportsInteractor

    /**
     * A default MutableSharedFlow has no replay and no buffer, so an effect emitted while nothing
     * collects effects is not delivered later.
     */
    private val eventFlow = MutableSharedFlow<RootEffect>()
    val effects: SharedFlow<RootEffect> = eventFlow.asSharedFlow()

    var counter = 0

    /**
     * The interactor is invoked once, at construction, and its updates flow is exposed as is.
     */
    val freeWalkBadgeFlow: Flow<Boolean> =
        getIsNeedToShowFreeWalkNewBadgeInteractor().updates

    /**
     * Only TabSelected is acted on, and any other event is ignored.
     */
    fun handleEvent(event: RootEvent) {
        if (event is RootEvent.TabSelected) {
            when (event.tab) {
                // Only these two tabs trigger the battery check. Each selection starts its own
                // check, so repeated selections can each emit an effect.
                BottomNavigationTab.FREE_WALK, BottomNavigationTab.WORKOUTS -> {
                    launch {
                        if (batteryOptimizationInteractor()) {
                            eventFlow.emitValue(RootEffect.OpenBatteryOptimizationDialog)
                        }
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Returns false at once when the intent has a notification_type extra or the local hour is
     * before 10. For example, at 09:59 the hour is 9, so the interactor is not consulted.
     * Otherwise the interactor's answer is returned.
     */
    suspend fun isNeedToShowWeeklyReport(intent: Intent): Boolean {
        val shouldOpenWeeklyReports = intent.getStringExtra("notification_type") != null
                || LocalTime.now().hour < 10
        if (shouldOpenWeeklyReports) return false
        return weeklyReportsInteractor.isNeedToShow().also { result ->
            if (result) {
                // Runs only when the interactor returns true. It cancels the notification with id
                // weeklyReportsStrategy.notificationId + 100, and also still returns the unchanged
                // result.
                NotificationManagerCompat.from(weeklyReportsStrategy.context).cancel(weeklyReportsStrategy.notificationId + 100)
            }
        }
    }
}
