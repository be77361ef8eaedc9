/*
 * Handles the data bundle of a silent push. It first checks that "push_type" matches the silent
 * key, then maps "notification_type" to a NotificationType entry. Depending on that entry, it
 * queues a reload of daily goals or of integrations. A missing or unknown value in any of these
 * fields makes it return without doing anything. The only failure it logs is a JSON payload that
 * cannot be decoded.
 */
package tech.torravel.walkfit.domain_impl.notifications.handler

import android.os.Bundle
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import tech.torravel.fitapps_core.enums.EnumWithKey
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.domain.notifications.PushType
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.EnqueueLoadDailyGoalsInteractorImpl
import tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.EnqueueLoadIntegrationsInteractorImpl
import tech.torravel.walkfit.models.other.Order
import tech.torravel.walkfit.serialization.appJson

class SilentPushHandler @Inject constructor(
    private val enqueueLoadDailyGoalsInteractor: EnqueueLoadDailyGoalsInteractorImpl,
    private val enqueueLoadIntegrationsInteractor: EnqueueLoadIntegrationsInteractorImpl,
) {
    fun handleSilentPush(data: Bundle) {
        val pushType = data.getString("push_type")
        // A missing push_type is null, so it fails this check and the bundle is ignored in the
        // same way as any non-silent push.
        if (pushType != PushType.SILENT.key) return
        val notificationTypeKey = data.getString("notification_type") ?: return
        // The lookup matches the enum keys exactly, so a type string that is unknown or spelled
        // differently is dropped silently.
        val notificationType = NotificationType.entries.firstOrNull { it.key == notificationTypeKey }
            ?: return
        when (notificationType) {
            NotificationType.DAILY_GOALS_CHANGED -> {
                val dataString = data.getString("data") ?: return
                // If decoding fails, a wrapped exception carrying the original cause is logged and
                // the push is abandoned, so nothing is queued.
                val dailyGoalsChangedData = try {
                    appJson.decodeFromString<DailyGoalsChangedData>(dataString)
                } catch (e: Exception) {
                    GlobalExceptionLogger.log(
                        UnableToParseDailyGoalsChangedDataException(
                            message = "Unable to parse 'data' from " +
                                    "'daily_goals_changed' silent push",
                            cause = e,
                        )
                    )
                    return
                }
                // Only the first entry of dates drives the reload, and any later dates are not
                // used; an empty list returns without queuing anything.
                val firstDate = dailyGoalsChangedData.dates.firstOrNull() ?: return
                // LocalDate.parse expects ISO yyyy-MM-dd text, and this call is outside the try
                // above, so a parse exception propagates to the caller.
                val date = LocalDate.parse(firstDate)
                enqueueLoadDailyGoalsInteractor.enqueueLoad(
                    date = date,
                    sortOrder = Order.ASC,
                    processDailyGoals = true,
                    trigger = "silent_push",
                )
            }

            NotificationType.INTEGRATION_CHANGED -> {
                enqueueLoadIntegrationsInteractor.enqueue()
            }
        }
    }

    /**
     * Payload shape decoded from the "data" string, a JSON object whose "dates" field is an array
     * of strings.
     */
    @Serializable
    data class DailyGoalsChangedData(
        val dates: List<String>,
    )

    /**
     * Each key must equal the raw "notification_type" string sent in the push.
     */
    enum class NotificationType(override val key: String) : EnumWithKey {
        DAILY_GOALS_CHANGED(key = "daily_goals_changed"),
        INTEGRATION_CHANGED(key = "integration_changed"),
    }
}
