/*
 * Handles award notification taps and award analytics. It recognises intents meant to open an
 * award, reads the parcelled Award from them, and reports award events with category and type
 * keys. getAwardFromIntent reuses isOpenAwardIntent, so both apply the same action check. The
 * companion maps any award type to one flat index.
 */
package tech.torravel.walkfit.domain_impl.awards.helper

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.BundleCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_notification.data.NotificationChannelData
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core_android.PermissionsHelper
import tech.torravel.walkfit.domain.awards.helper.AwardNotificationHelper
import tech.torravel.walkfit.models.awards.Award
import tech.torravel.walkfit.models.awards.AwardType

@Bound
class AwardNotificationHelperImpl @Inject constructor(
    @ApplicationContext val context: Context,
    private val analyticsTracker: AppAnalyticsTracker,
    val permissionsHelper: PermissionsHelper,
) : AwardNotificationHelper {
    /**
     * Channel data with the id "awards", a name from string resources and default importance;
     * nothing shown here registers it with the system.
     */
    val channelData = NotificationChannelData(
        "awards",
        R.string.awards_channel_name,
        NotificationManager.IMPORTANCE_DEFAULT,
    )
    /**
     * Built on first access, so constructing the helper does not touch the notification service.
     */
    val notificationManager by lazy { NotificationManagerCompat.from(context) }

    /** The system notification service, obtained on first use. */
    val channelLazy = lazy { context.getSystemService(Context.NOTIFICATION_SERVICE) }

    override fun isOpenAwardIntent(intent: Intent): Boolean {
        // Exact string match on the action; a null action or any other value gives false.
        return intent.action == "open_award_action"
    }

    override fun getAwardFromIntent(intent: Intent): Award? {
        // The action is checked first, so an "award" extra sent under any other action still
        // yields null.
        return if (isOpenAwardIntent(intent)) {
            // Null when the intent has no extras bundle or holds no Award under the "award" key.
            intent.extras?.let { BundleCompat.getParcelable(it, "award", Award::class.java) }
        } else {
            null
        }
    }

    override fun trackAwardEvent(eventName: String, type: AwardType) {
        // Sends two parameters. "type" maps to the category's analytics key, and that same
        // category key maps to the type's own analytics key, so events can be grouped by category
        // and then by type within it.
        analyticsTracker.trackEventWithParams(
            eventName,
            "type" to type.category.analyticsKey,
            type.category.analyticsKey to type.analyticsKey,
        )
    }

    companion object {
        // Position of the type across all award type enums, taken in a fixed order
        fun getGlobalAwardIndex(type: AwardType): Int {
            // Each branch adds the entry counts of every enum listed before it to the type's
            // ordinal, so indices follow on without gaps. For example, with 3 streak entries and 4
            // step amount entries, the Goal entry with ordinal 1 gets 3 + 4 + 1 = 8. Adding or
            // removing entries in an earlier enum shifts the index of every later type.
            return when (type) {
                is AwardType.StreakAwardType -> type.ordinal
                is AwardType.StepsAwardType.Amount -> AwardType.StreakAwardType.entries.size + type.ordinal
                is AwardType.StepsAwardType.Goal -> AwardType.StreakAwardType.entries.size +
                        AwardType.StepsAwardType.Amount.entries.size + type.ordinal
                is AwardType.WorkoutAwardType -> AwardType.StreakAwardType.entries.size +
                        AwardType.StepsAwardType.Amount.entries.size +
                        AwardType.StepsAwardType.Goal.entries.size + type.ordinal
                is AwardType.ChallengeAwardType.Additional -> AwardType.StreakAwardType.entries.size +
                        AwardType.StepsAwardType.Amount.entries.size +
                        AwardType.StepsAwardType.Goal.entries.size +
                        AwardType.WorkoutAwardType.entries.size + type.ordinal
                is AwardType.ChallengeAwardType.Monthly -> AwardType.StreakAwardType.entries.size +
                        AwardType.StepsAwardType.Amount.entries.size +
                        AwardType.StepsAwardType.Goal.entries.size +
                        AwardType.WorkoutAwardType.entries.size +
                        AwardType.ChallengeAwardType.Additional.entries.size + type.ordinal
                is AwardType.ChallengeAwardType.Weekly -> AwardType.StreakAwardType.entries.size +
                        AwardType.StepsAwardType.Amount.entries.size +
                        AwardType.StepsAwardType.Goal.entries.size +
                        AwardType.WorkoutAwardType.entries.size +
                        AwardType.ChallengeAwardType.Additional.entries.size +
                        AwardType.ChallengeAwardType.Monthly.entries.size + type.ordinal
            }
        }
    }
}
