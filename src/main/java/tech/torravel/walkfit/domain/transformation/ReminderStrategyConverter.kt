/*
 * Turns a Reminder into a ReminderStrategy by resolving condition providers and a
 * notification-text provider from injected maps keyed by condition type and reminder type.
 * Reminders without days or without a time yield null. Motivation reminders also get a callback
 * that records today's date.
 */
package tech.torravel.walkfit.domain.transformation

import com.google.common.collect.ImmutableMap
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Provider
import tech.torravel.fitapps_core_android.data_store.update
import tech.torravel.fitapps_notification.data.NotificationPreferences
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain.providers.reminders.notifcation_texts.NotificationTextsProvider
import tech.torravel.walkfit.domain.reminder.providers.ReminderConditionProvider
import tech.torravel.walkfit.domain_impl.motivation.interactor.GetLastMotivationShownDateInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.IsUserAuthorizedInteractorImpl
import tech.torravel.walkfit.models.reminder.Reminder
import tech.torravel.walkfit.models.reminder.ReminderConditionType
import tech.torravel.walkfit.models.reminder.ReminderType
import tech.torravel.walkfit.notifications.reminders.ReminderStrategy

class ReminderStrategyConverter @Inject constructor(
    private val isUserAuthorizedInteractor: IsUserAuthorizedInteractorImpl,
    private val notificationPreferences: NotificationPreferences,
    private val analyticsTracker: AppAnalyticsTracker,
    private val conditionsMap: @JvmSuppressWildcards ImmutableMap<ReminderConditionType, Provider<ReminderConditionProvider>>,
    private val notificationTextsMap: @JvmSuppressWildcards Map<ReminderType, Provider<NotificationTextsProvider>>,
    private val getLastMotivationShownDateInteractor: GetLastMotivationShownDateInteractorImpl,
) {
    /**
     * Delegates to toReminderStrategy and returns the same nullable result.
     */
    fun getStrategy(reminder: Reminder) = toReminderStrategy(reminder)

    fun toReminderStrategy(reminder: Reminder): ReminderStrategy? {
        // Returns null before any provider is resolved when days is empty or time is null.
        if (reminder.days.isEmpty() || reminder.time == null) return null

        // Unmapped condition types are dropped and null conditions become an empty list; for
        // example, [A, B] with only A mapped gives one provider.
        val providers = reminder.conditions?.mapNotNull { conditionType ->
            conditionsMap[conditionType]?.get()
        } ?: emptyList()
        // This is null when no provider is registered for the type, and the null is passed on as
        // it is.
        val textsProvider = notificationTextsMap[reminder.type]?.get()
        // Motivation reminders store today's date as the last time a motivation was shown
        val onSentCallback: (suspend () -> Unit)? = if (reminder.type == ReminderType.Motivation) {
            suspend {
                getLastMotivationShownDateInteractor().update(LocalDate.now())
            }
        } else {
            null
        }

        // The callback becomes onShowCallback, and every strategy this instance builds shares the
        // same injected collaborators.
        return ReminderStrategy(
            isUserAuthorizedInteractor = isUserAuthorizedInteractor,
            reminder = reminder,
            preferences = notificationPreferences,
            analyticsTracker = analyticsTracker,
            conditions = providers,
            notificationTextsProvider = textsProvider,
            onShowCallback = onSentCallback,
        )
    }

}
