/*
 * Records an achieved award, schedules its upload and may post a push notification for it.
 * addAward builds a new Award or bumps the stored one, enqueues a SendAwardWorker under the unique
 * name send_award, saves the award, logs an analytics event and then, when the gating rules pass,
 * builds and posts the notification through the helper held by the show-notification interactor.
 * All of this runs on the IO dispatcher inside one suspend call, in that order. The worker is
 * given only the award type key and the date, not the Award itself.
 */
package tech.torravel.walkfit.domain_impl.awards.interactors

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.app.NotificationCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import tech.torravel.fitapps_core_android.utils.ActiveActivityObserver
import tech.torravel.fitapps_notification.utils.NotificationChannelUtils
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.extensions.requireNotNullValue
import tech.torravel.walkfit.data.awards.repository.AwardsRepositoryImpl
import tech.torravel.walkfit.domain.awards.extensions.getAwardIconRes
import tech.torravel.walkfit.domain.awards.interactors.AddAwardInteractor
import tech.torravel.walkfit.domain_impl.awards.helper.AwardNotificationHelperImpl
import tech.torravel.walkfit.domain_impl.awards.workers.SendAwardWorker
import tech.torravel.walkfit.models.awards.Award
import tech.torravel.walkfit.models.awards.AwardType

/**
 * Bound through Hilt to the AddAwardInteractor interface; the two injected interactors supply a
 * Context and the notification helper used below.
 */
@Bound
class AddAwardInteractorImpl @Inject constructor(
    private val repository: AwardsRepositoryImpl,
    private val showAwardNotificationIfNeedInteractor: ShowAwardNotificationIfNeedInteractorImpl,
    private val analyticsTracker: AppAnalyticsTracker,
    private val enqueueSendAwardInteractor: EnqueueSendAwardsInteractorImpl,
) : AddAwardInteractor {

    /**
     * The whole body runs on Dispatchers.IO, so callers may invoke it from the main thread. A
     * first achievement stores timesAchieved 1 with both dates equal to achievedAt.
     */
    suspend fun addAward(type: AwardType, achievedAt: LocalDate) = withContext(Dispatchers.IO) {
        val existingAward = repository.getAward(type)
        val award = if (existingAward == null) {
            Award(
                type = type,
                firstAchievedAt = achievedAt,
                lastAchievedAt = achievedAt,
                acknowledged = false,
                timesAchieved = 1,
                wasShown = false
            )
        } else {
            // A repeat keeps firstAchievedAt and wasShown from the stored award. acknowledged is
            // reset so the award counts as unseen again. For example, a third achievement stores
            // timesAchieved 3.
            existingAward.copy(
                lastAchievedAt = achievedAt,
                acknowledged = false,
                timesAchieved = existingAward.timesAchieved + 1
            )
        }

        // WorkManager is reached through the Context held by the enqueue interactor.
        val workContext = enqueueSendAwardInteractor.context
        // The upload runs only while the device has a network connection; until then the request
        // waits in WorkManager.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // The worker receives the award type key and the date as LocalDate.toString, the ISO
        // yyyy-MM-dd form, so both arrive as strings.
        val inputData = workDataOf(
            "type" to type.key,
            "achieved_at" to achievedAt.toString(),
        )
        // When the worker asks for a retry, the delay starts at five minutes and doubles per
        // attempt under the exponential policy: 5, 10, 20 minutes and so on.
        val request = OneTimeWorkRequest.Builder(SendAwardWorker::class.java)
            .setConstraints(constraints)
            .setInputData(inputData)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5L, TimeUnit.MINUTES)
            .build()
        // APPEND_OR_REPLACE chains this request after any pending send_award work, so awards
        // upload one after another; if the existing chain has failed or been cancelled, it is
        // replaced instead of blocking the new request.
        WorkManager.getInstance(workContext)
            .enqueueUniqueWork("send_award", ExistingWorkPolicy.APPEND_OR_REPLACE, request)

        // The award is stored after the work is enqueued, so an exception thrown here leaves the
        // upload already scheduled.
        repository.addAward(award)

        // Three params go out: type holds the category key, a param named after the category key
        // holds the award's own key, and times_achieved holds the count as text, for example 3.
        analyticsTracker.trackEventWithParams(
            "award_achieved",
            *arrayOf(
                Pair("type", award.type.category.analyticsKey),
                Pair(award.type.category.analyticsKey, award.type.analyticsKey),
                Pair("times_achieved", award.timesAchieved.toString()),
            )
        )

        // Example: a streak award reached a second time has timesAchieved 2 and is not a
        // challenge, so it gets no push; a weekly challenge passes on every repeat.
        val awardType = award.type
        // Award pushes are shown only while no activity is active; workout awards never get one
        if (ActiveActivityObserver.activeActivitiesCount <= 0 &&
            awardType !is AwardType.WorkoutAwardType &&
            (award.timesAchieved == 1 || awardType is AwardType.ChallengeAwardType)
        ) {
            val notificationHelper = showAwardNotificationIfNeedInteractor.awardNotificationHelper
            // Without the notification permission the method ends here, with no push and no shown
            // event.
            if (notificationHelper.permissionsHelper.checkPermissions("android.permission.POST_NOTIFICATIONS")) {
                val notificationContext = notificationHelper.context
                val channelData = notificationHelper.channelData
                // The channel is created before the builder refers to its id.
                NotificationChannelUtils.createChannel(notificationContext, channelData, null)
                val builder = NotificationCompat.Builder(notificationContext, channelData.id)
                builder.setSmallIcon(2131232021)

                val drawable = notificationContext.getDrawable(awardType.getAwardIconRes()).requireNotNullValue()
                // The bitmap is a square whose side is the drawable's intrinsic height.
                val bitmap = Bitmap.createBitmap(
                    drawable.intrinsicHeight,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                // Centers the icon horizontally in the square: height 96 and width 64 give left 16
                // and bounds 16 to 80. A drawable wider than tall gives a negative left, which is
                // clamped to 0.
                val left = (drawable.intrinsicHeight - drawable.intrinsicWidth) / 2
                drawable.setBounds(left.coerceAtLeast(0), 0, left.coerceAtLeast(0) + drawable.intrinsicWidth, drawable.intrinsicHeight)
                drawable.draw(canvas)
                builder.setLargeIcon(bitmap)
                builder.setCategory("reminder")
                builder.setColor(notificationContext.getColor(2131100555))

                // Each award type gets its own request code, index plus 200, so pending intents
                // for different awards stay separate; FLAG_UPDATE_CURRENT refreshes the award
                // extra when the same type fires again. For example, index 4 gives request code
                // 204.
                val requestCode = AwardNotificationHelperImpl.getGlobalAwardIndex(awardType) + 200
                // Setting the package limits the open_award_action intent to this app; the Award
                // travels as an extra, so it has to stay Parcelable or Serializable.
                val intent = Intent("open_award_action").apply {
                    putExtra("award", award)
                    setPackage(notificationContext.packageName)
                }
                val pendingIntent = PendingIntent.getActivity(
                    notificationContext,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                builder.setContentIntent(pendingIntent)
                // Tapping the notification dismisses it.
                builder.setAutoCancel(true)

                // Title string per award type; Monthly and Weekly challenges match by type, so
                // every instance of each shares one title. A new AwardType needs a branch here and
                // in the text mapping below.
                val titleRes = when (awardType) {
                    AwardType.StreakAwardType.DAY_1 -> 2132017334
                    AwardType.StreakAwardType.DAY_3 -> 2132017346
                    AwardType.StreakAwardType.DAY_7 -> 2132017350
                    AwardType.StreakAwardType.DAY_10 -> 2132017326
                    AwardType.StreakAwardType.DAY_14 -> 2132017328
                    AwardType.StreakAwardType.DAY_21 -> 2132017336
                    AwardType.StreakAwardType.DAY_28 -> 2132017338
                    AwardType.StreakAwardType.DAY_30 -> 2132017342
                    AwardType.StreakAwardType.DAY_60 -> 2132017348
                    AwardType.StreakAwardType.DAY_100 -> 2132017324
                    AwardType.StreakAwardType.DAY_150 -> 2132017330
                    AwardType.StreakAwardType.DAY_180 -> 2132017332
                    AwardType.StreakAwardType.DAY_300 -> 2132017340
                    AwardType.StreakAwardType.DAY_365 -> 2132017344
                    AwardType.StepsAwardType.Amount.STEPS_5K -> 2132017318
                    AwardType.StepsAwardType.Amount.STEPS_10K -> 2132017312
                    AwardType.StepsAwardType.Amount.STEPS_15K -> 2132017314
                    AwardType.StepsAwardType.Amount.STEPS_20K -> 2132017316
                    AwardType.StepsAwardType.Goal.GOAL_200 -> 2132017320
                    AwardType.StepsAwardType.Goal.GOAL_300 -> 2132017322
                    AwardType.WorkoutAwardType.COMPLETE_1 -> 2132017354
                    AwardType.WorkoutAwardType.COMPLETE_5 -> 2132017360
                    AwardType.WorkoutAwardType.COMPLETE_15 -> 2132017352
                    AwardType.WorkoutAwardType.COMPLETE_30 -> 2132017356
                    AwardType.WorkoutAwardType.COMPLETE_45 -> 2132017358
                    AwardType.WorkoutAwardType.COMPLETE_60 -> 2132017362
                    is AwardType.ChallengeAwardType.Monthly -> 2132017306
                    is AwardType.ChallengeAwardType.Weekly -> 2132017310
                    AwardType.ChallengeAwardType.Additional.NewYear -> 2132017308
                    AwardType.ChallengeAwardType.Additional.Intro -> 2132017304
                    AwardType.ChallengeAwardType.Additional.TwentyEightDay -> 2132017302
                }
                builder.setContentTitle(notificationContext.getString(titleRes))

                // Body string per award type, paired entry for entry with the titles above.
                val textRes = when (awardType) {
                    AwardType.StreakAwardType.DAY_1 -> 2132017333
                    AwardType.StreakAwardType.DAY_3 -> 2132017345
                    AwardType.StreakAwardType.DAY_7 -> 2132017349
                    AwardType.StreakAwardType.DAY_10 -> 2132017325
                    AwardType.StreakAwardType.DAY_14 -> 2132017327
                    AwardType.StreakAwardType.DAY_21 -> 2132017335
                    AwardType.StreakAwardType.DAY_28 -> 2132017337
                    AwardType.StreakAwardType.DAY_30 -> 2132017341
                    AwardType.StreakAwardType.DAY_60 -> 2132017347
                    AwardType.StreakAwardType.DAY_100 -> 2132017323
                    AwardType.StreakAwardType.DAY_150 -> 2132017329
                    AwardType.StreakAwardType.DAY_180 -> 2132017331
                    AwardType.StreakAwardType.DAY_300 -> 2132017339
                    AwardType.StreakAwardType.DAY_365 -> 2132017343
                    AwardType.StepsAwardType.Amount.STEPS_5K -> 2132017317
                    AwardType.StepsAwardType.Amount.STEPS_10K -> 2132017311
                    AwardType.StepsAwardType.Amount.STEPS_15K -> 2132017313
                    AwardType.StepsAwardType.Amount.STEPS_20K -> 2132017315
                    AwardType.StepsAwardType.Goal.GOAL_200 -> 2132017319
                    AwardType.StepsAwardType.Goal.GOAL_300 -> 2132017321
                    AwardType.WorkoutAwardType.COMPLETE_1 -> 2132017353
                    AwardType.WorkoutAwardType.COMPLETE_5 -> 2132017359
                    AwardType.WorkoutAwardType.COMPLETE_15 -> 2132017351
                    AwardType.WorkoutAwardType.COMPLETE_30 -> 2132017355
                    AwardType.WorkoutAwardType.COMPLETE_45 -> 2132017357
                    AwardType.WorkoutAwardType.COMPLETE_60 -> 2132017361
                    is AwardType.ChallengeAwardType.Monthly -> 2132017305
                    is AwardType.ChallengeAwardType.Weekly -> 2132017309
                    AwardType.ChallengeAwardType.Additional.NewYear -> 2132017307
                    AwardType.ChallengeAwardType.Additional.Intro -> 2132017303
                    AwardType.ChallengeAwardType.Additional.TwentyEightDay -> 2132017301
                }
                val text = notificationContext.getString(textRes)
                builder.setContentText(text)
                // BigTextStyle repeats the body so the expanded notification shows it in full
                // rather than as one truncated line.
                builder.setStyle(NotificationCompat.BigTextStyle().bigText(text))

                val notification = builder.build()
                // The notification id is index plus 300, so a repeat challenge award replaces its
                // earlier push instead of stacking; index 4 posts id 304.
                notificationHelper.notificationManager.notify(
                    AwardNotificationHelperImpl.getGlobalAwardIndex(awardType) + 300,
                    notification
                )
                // The shown event is tracked only after notify returns.
                notificationHelper.trackAwardEvent("award__push__shown", awardType)
            }
        }
    }

}
