/*
 * Schedules a promotional push for unpaid freemium users, timed from the account creation time. It
 * overrides the hooks of BaseExactNotificationStrategy: canShowNotification decides eligibility,
 * prepare and createNotification return the title and message strings, getTriggerTime picks the
 * next send time, and onIntentReceived records the push open in analytics. Each send time is the
 * next offset from a fixed list, counted from account creation and moved into daytime sending
 * hours.
 */
package tech.torravel.walkfit.notifications.strategy.payment

import javax.inject.Inject
import android.content.Context
import android.content.Intent

import com.walkfit.weightloss.steptracker.pedometer.R

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

import kotlinx.coroutines.flow.first

import tech.torravel.fitapps_core.extention.DateConvertUtils
import tech.torravel.fitapps_notification.data.NotificationChannelData
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain.interactor.freemium.IsNeedToShowPromoUnlockInteractor
import tech.torravel.walkfit.domain.notifications.NotificationChannels
import tech.torravel.walkfit.domain.notifications.NotificationId
import tech.torravel.walkfit.domain_impl.testania.interactors.GetTestaniaScreenFromFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserCreatedDateInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.IsUnpaidFreemiumUserInteractorImpl
import tech.torravel.walkfit.models.testania.testania_screen.payment.promo_unlock.PromoUnlockTestaniaFlowScreen
import tech.torravel.walkfit.notifications.strategy.base.BaseExactNotificationStrategy
import tech.torravel.walkfit.notifications.strategy.base.NotificationStrategyController
import tech.torravel.walkfit.utils.extension.trackPushOpen

class SpecialPromoScheduleStrategy @Inject constructor(
    controller: NotificationStrategyController,
    private val analyticsTracker: AppAnalyticsTracker,
    private val getTestaniaScreenFromFlowInteractor: GetTestaniaScreenFromFlowInteractorImpl,
    private val isUnpaidFreemiumUserInteractor: IsUnpaidFreemiumUserInteractorImpl,
    private val isNeedToShowPromoUnlockInteractor: IsNeedToShowPromoUnlockInteractor,
    private val getUserCreatedDateInteractor: GetUserCreatedDateInteractorImpl,
) : BaseExactNotificationStrategy(controller) {

    companion object {
        /**
         * Hours after account creation. The list must stay ascending, because getTriggerTime takes
         * the first offset greater than the elapsed hours. Once 249 or more hours have passed, no
         * offset is left.
         */
        private val notificationTriggerInHours = listOf<Long>(
            1,
            25,
            73,
            169,
            249
        )

        /**
         * Hours of the day that bound the sending window: 09:00 is the earliest time, and 22:00 is
         * allowed only at minute zero.
         */
        private const val NUMBER_HOUR_START_SENDING_PUSH = 9
        private const val NUMBER_HOUR_END_SENDING_PUSH = 22
    }

    override val channelData: NotificationChannelData = NotificationChannels.specialPromoChannel
    override val exactNotificationId: NotificationId = NotificationId.SPECIAL_PROMO
    override val tag: String = "special_promo"

    /**
     * All three checks must pass, and they short-circuit. The unpaid check reads only the first
     * value of its flow, and the promo-unlock interactor is called only for unpaid freemium users.
     */
    override suspend fun canShowNotification(): Boolean {
        val canShowNotification = super.canShowNotification()

        return if (canShowNotification) {
            val isUnpaidFreemiumUser = isUnpaidFreemiumUserInteractor().first()

            if (isUnpaidFreemiumUser) {
                isNeedToShowPromoUnlockInteractor.shouldShowPromoUnlock()
            } else false
        } else false
    }

    override suspend fun prepare(context: Context): String =
        context.getString(R.string.notification_special_promo_title)

    override suspend fun createNotification(context: Context): String =
        context.getString(R.string.notification_special_promo_message)

    override suspend fun onIntentReceived(intent: Intent) {
        // A failed lookup becomes null through getOrNull, so the open is still tracked, with a
        // null screen id.
        val screenData = getTestaniaScreenFromFlowInteractor(PromoUnlockTestaniaFlowScreen::class, true).getOrNull()
        with(analyticsTracker) {
            trackPushOpen(
                "business",
                "subtype" to "promo",
                "screen" to screenData?.screen?.id,
            )
        }
    }

    override suspend fun getTriggerTime(): Long {
        // Returns -1 when no creation date is stored. The method also returns -1 when every offset
        // has already passed.
        val createdDateTime = getUserCreatedDateInteractor.repository.observeUserCreatedDate().first() ?: return -1

        var notificationTime: LocalDateTime? = null
        val now = LocalDateTime.now()
        // Whole hours, truncated. For example, created at 08:00 and now 08:45 gives 0, so offset 1
        // is chosen and the push is set for 09:00. If exactly 25 hours have passed, 25 is not
        // greater, so 73 is chosen.
        val diffInHours = createdDateTime.until(now, ChronoUnit.HOURS)

        notificationTriggerInHours.firstOrNull { requestedTrigger ->
            requestedTrigger > diffInHours
        }?.let { requestedTrigger ->
            var triggerTime = createdDateTime.plusHours(requestedTrigger)

            // Anything from 22:01 onwards moves to 09:00 the next day; 22:00 sharp
            // is kept.
            if (triggerTime.hour > NUMBER_HOUR_END_SENDING_PUSH ||
                (triggerTime.hour == NUMBER_HOUR_END_SENDING_PUSH && triggerTime.minute > 0)
            ) {
                // For example, created at 21:30 with offset 1 gives 22:30, which moves to 09:00:00
                // the next day.
                triggerTime = triggerTime
                    .plusDays(1)
                    .withHour(NUMBER_HOUR_START_SENDING_PUSH)
                    .withMinute(0)
                    .withSecond(0)
            } else if (triggerTime.hour < NUMBER_HOUR_START_SENDING_PUSH) {
                // For example, a trigger at 03:15 moves to 09:00:00 on the same day.
                triggerTime = triggerTime
                    .withHour(NUMBER_HOUR_START_SENDING_PUSH)
                    .withMinute(0)
                    .withSecond(0)
            }

            notificationTime = triggerTime
        }

        // The chosen local time is converted to epoch milliseconds by DateConvertUtils.
        return notificationTime?.let { DateConvertUtils.toEpochMillis(it) } ?: -1
    }

    override val shouldReschedule: Boolean = false
}
