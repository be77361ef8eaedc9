/*
 * Decides whether a notification may be shown by combining authorization, app activity and the
 * user-allowed flow; both base strategy classes call it from isEnabled.
 */
package tech.torravel.walkfit.notifications.strategy.base

import javax.inject.Inject
import kotlinx.coroutines.flow.first
import tech.torravel.fitapps_core_android.utils.ActiveActivityObserver
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain.user.interactors.IsUserAllowedToUseAppInteractor
import tech.torravel.walkfit.domain_impl.user.interactors.IsUserAuthorizedInteractorImpl

class NotificationStrategyController @Inject constructor(
    val analyticsTracker: AppAnalyticsTracker,
    val activeActivityObserver: ActiveActivityObserver,
    val isUserAuthorizedInteractor: IsUserAuthorizedInteractorImpl,
    val isUserAllowedToUseAppInteractor: IsUserAllowedToUseAppInteractor,
) {

    suspend fun canShowNotification(
        checkSchedule: Boolean,
        checkActivity: Boolean,
    ): Boolean {
        if (!isUserAuthorizedInteractor.isUserAuthorized()) return false
        // Reads the class-level active activity count, not the injected observer instance; any
        // counted active activity suppresses the notification.
        if (checkActivity && ActiveActivityObserver.activeActivityCount > 0) return false
        // With checkSchedule false this returns true at once; otherwise it suspends until the flow
        // emits its first value and returns that.
        return !checkSchedule || isUserAllowedToUseAppInteractor().first()
    }
}
