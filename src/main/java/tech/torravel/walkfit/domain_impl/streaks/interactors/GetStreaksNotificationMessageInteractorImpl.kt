/*
 * Chooses the next streak notification to show and turns it into title and description string
 * resources. The key of the last seen notification is read from the streaks preferences, which are
 * reached through the injected last-seen interactor's prefsManager. That key is matched against
 * StreaksNotificationType, and the type after it in declaration order is taken, wrapping to the
 * first. That type selects the two resources, and all three go into a StreaksMessage.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_core_android.data_store.first
import tech.torravel.walkfit.R
import tech.torravel.walkfit.domain.streaks.interactors.GetStreaksNotificationMessageInteractor
import tech.torravel.walkfit.models.streaks.StreaksMessage
import tech.torravel.walkfit.models.streaks.StreaksNotificationType

@Bound
class GetStreaksNotificationMessageInteractorImpl @Inject constructor(
    private val getLastSeenStreaksNotificationInteractor: GetLastSeenStreaksNotificationInteractorImpl,
) : GetStreaksNotificationMessageInteractor {

    override suspend fun getStreaksMessage(): StreaksMessage {
        val types = StreaksNotificationType.values()
        // A null key means there is no last seen type, and the first type in declaration order is
        // used.
        val lastSeenStreaksNotificationItem = getLastSeenStreaksNotificationInteractor.prefsManager.getStreakNullablePref().first()
        // The type after the last seen one, wrapping around to the first type.
        val nextStreaksType = lastSeenStreaksNotificationItem?.let { key ->
            StreaksNotificationType.values().find { it.key == key }
        }.let {
            // With types A, B, C in declaration order, a last seen B (index 1) gives C (index 2).
            // A last seen C gives index 3, which getOrNull turns into null, so A is used. A key
            // that matches no type also gives A.
            if (it != null) {
                types.getOrNull(types.indexOf(it) + 1) ?: types.first()
            } else {
                types.first()
            }
        }
        // Both when expressions have no else branch, so they must cover every
        // StreaksNotificationType. A new constant needs a branch here and in the description
        // mapping.
        val title = when (nextStreaksType) {
            StreaksNotificationType.STREAKS_NOTIFICATION_1 -> R.string.streak_notification_1
            StreaksNotificationType.STREAKS_NOTIFICATION_2 -> R.string.streak_notification_2
            StreaksNotificationType.STREAKS_NOTIFICATION_3 -> R.string.streak_notification_3
            StreaksNotificationType.STREAKS_NOTIFICATION_4 -> R.string.streak_notification_4
            StreaksNotificationType.STREAKS_NOTIFICATION_5 -> R.string.streak_notification_5
            StreaksNotificationType.STREAKS_NOTIFICATION_6 -> R.string.streak_notification_6
            StreaksNotificationType.STREAKS_NOTIFICATION_7 -> R.string.streak_notification_7
            StreaksNotificationType.STREAKS_NOTIFICATION_8 -> R.string.streak_notification_8
            StreaksNotificationType.STREAKS_NOTIFICATION_9 -> R.string.streak_notification_9
            StreaksNotificationType.STREAKS_NOTIFICATION_10 -> R.string.streak_notification_10
        }
        val description = when (nextStreaksType) {
            StreaksNotificationType.STREAKS_NOTIFICATION_1 -> R.string.streak_notification_description_1
            StreaksNotificationType.STREAKS_NOTIFICATION_2 -> R.string.streak_notification_description_2
            StreaksNotificationType.STREAKS_NOTIFICATION_3 -> R.string.streak_notification_description_3
            StreaksNotificationType.STREAKS_NOTIFICATION_4 -> R.string.streak_notification_description_4
            StreaksNotificationType.STREAKS_NOTIFICATION_5 -> R.string.streak_notification_description_5
            StreaksNotificationType.STREAKS_NOTIFICATION_6 -> R.string.streak_notification_description_6
            StreaksNotificationType.STREAKS_NOTIFICATION_7 -> R.string.streak_notification_description_7
            StreaksNotificationType.STREAKS_NOTIFICATION_8 -> R.string.streak_notification_description_8
            StreaksNotificationType.STREAKS_NOTIFICATION_9 -> R.string.streak_notification_description_9
            StreaksNotificationType.STREAKS_NOTIFICATION_10 -> R.string.streak_notification_description_10
        }
        // Nothing here stores nextStreaksType as seen, so repeated calls give the same type until
        // the stored key changes.
        return StreaksMessage(
            type = nextStreaksType,
            titleRes = title,
            messageRes = description
        )
    }

}
