/*
 * Performs the setup that follows a user's sign-in. It tags Crashlytics, Sentry and analytics with
 * the user, pushes the user to Reteno, refreshes remote configs and schedules background sync
 * through WorkManager. A single invoke does all of this inside a supervisorScope, so its launched
 * children (Reteno update, empty daily goal, personal plan goals) run alongside the inline enqueue
 * calls. The widget refresh is queued only after every child has finished. Existing users also get
 * one-off download jobs for plan goals, history, daily goals, streaks, rest days, awards and
 * challenges, which new users skip. WorkManager contexts are borrowed from the injected enqueue
 * interactors.
 */
package tech.torravel.walkfit.domain.interactor.user

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.sentry.Sentry
import it.czerwinski.android.hilt.annotations.Bound

import java.time.LocalDate
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import kotlin.time.Duration.Companion.minutes
import kotlin.time.toJavaDuration

import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain.awards.interactors.animations.EnqueueDownloadAwardsAnimationsInteractor
import tech.torravel.walkfit.domain.history.daily_goals.SendIntradayTrigger
import tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday.SyncHistoryDailyGoalsInteractor
import tech.torravel.walkfit.domain.interactor.EnqueuePeriodWorkersInteractor
import tech.torravel.walkfit.domain.user.interactors.SaveInitialUserDataInteractor
import tech.torravel.walkfit.domain.user.mappers.toRetenoUser
import tech.torravel.walkfit.domain.workout.interactors.audio_track.EnqueueLoadWorkoutUniversalAudioTracksInteractor
import tech.torravel.walkfit.domain.workout.interactors.training_plan.EnqueueSyncTrainingPlansWorkerInteractor
import tech.torravel.walkfit.domain.workout.model.SyncTrainingPlansRequestPriority
import tech.torravel.walkfit.domain_impl.awards.interactors.EnqueueLoadAwardsInteractorImpl
import tech.torravel.walkfit.domain_impl.awards.workers.LoadAwardsWorker
import tech.torravel.walkfit.domain_impl.challenges.interactors.EnqueueLoadChallengesInteractorImpl
import tech.torravel.walkfit.domain_impl.challenges.workers.LoadChallengesWorker
import tech.torravel.walkfit.domain_impl.history.activities.interactors.api.load.EnqueueLoadHistoryActivitiesInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.AddEmptyDailyGoalInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.EnqueueLoadDailyGoalsInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.workers.SyncHistoryDailyGoalIntradaysWorker
import tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.EnqueueLoadIntegrationsInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.AddPersonalPlanGoalsInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.EnqueueLoadPersonalPlanGoalsInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.workers.LoadPersonalPlanGoalsWorker
import tech.torravel.walkfit.domain_impl.remote_configs.interactor.ActualizeRemoteConfigsInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.interactors.EnqueueLoadDailyGoalStreaksInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.interactors.EnqueueLoadStreakRestDaysInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.workers.LoadDailyGoalStreaksWorker
import tech.torravel.walkfit.domain_impl.streaks.workers.LoadStreakRestDaysWorker
import tech.torravel.walkfit.domain_impl.tools.interactors.EnqueuePreloadRemoteConfigImagesInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.SetUserStartVersionPropertyInteractorImpl
import tech.torravel.walkfit.domain_impl.widgets.interactors.EnqueueRefreshAllWidgetsInteractorImpl
import tech.torravel.walkfit.models.personal_plan.PersonalPlanGoals
import tech.torravel.walkfit.models.personal_plan.enums.PersonalPlanGoalType
import tech.torravel.walkfit.models.other.Order
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.reteno.client.RetenoClient

@Bound
class SaveInitialUserDataInteractorImpl @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val retenoClient: RetenoClient,
    private val addEmptyDailyGoalInteractor: AddEmptyDailyGoalInteractorImpl,
    private val addPersonalPlanGoalsInteractor: AddPersonalPlanGoalsInteractorImpl,
    private val enqueueLoadPersonalPlanGoalsInteractor: EnqueueLoadPersonalPlanGoalsInteractorImpl,
    private val enqueueSyncTrainingPlansWorkerInteractor: EnqueueSyncTrainingPlansWorkerInteractor,
    private val enqueueLoadHistoryActivitiesInteractor: EnqueueLoadHistoryActivitiesInteractorImpl,
    private val enqueueLoadWorkoutUniversalAudioTracksInteractor: EnqueueLoadWorkoutUniversalAudioTracksInteractor,
    private val enqueueLoadDailyGoalsInteractor: EnqueueLoadDailyGoalsInteractorImpl,
    private val enqueueDownloadAwardsAnimationsInteractor: EnqueueDownloadAwardsAnimationsInteractor,
    private val enqueuePreloadRemoteConfigImagesInteractor: EnqueuePreloadRemoteConfigImagesInteractorImpl,
    private val enqueueLoadDailyGoalStreaksInteractor: EnqueueLoadDailyGoalStreaksInteractorImpl,
    private val enqueueLoadStreakRestDaysInteractor: EnqueueLoadStreakRestDaysInteractorImpl,
    private val enqueueLoadIntegrationsInteractor: EnqueueLoadIntegrationsInteractorImpl,
    private val enqueueLoadAwardsInteractor: EnqueueLoadAwardsInteractorImpl,
    private val enqueueLoadChallengesInteractor: EnqueueLoadChallengesInteractorImpl,
    private val enqueuePeriodWorkersInteractor: EnqueuePeriodWorkersInteractor,
    private val setUserStartVersionPropertyInteractor: SetUserStartVersionPropertyInteractorImpl,
    private val enqueueRefreshAllWidgetsInteractor: EnqueueRefreshAllWidgetsInteractorImpl,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val actualizeRemoteConfigInteractor: ActualizeRemoteConfigsInteractorImpl,
) : SaveInitialUserDataInteractor {

    // Suspends until every child launched in the scope completes, then queues the widget refresh.
    // isNewUser decides two things: whether the server data loads are enqueued, and which start
    // date the local personal plan goals receive.
    override suspend operator fun invoke(user: User, isNewUser: Boolean) {
        // supervisorScope keeps a failure in one launched child from cancelling the others. An
        // exception thrown directly in this block, outside launch and runCatching, still
        // propagates out of invoke, and the widget refresh is then skipped.
        supervisorScope {
            // Converted once and shared by Crashlytics and Sentry, so both tools carry the same
            // identifier.
            val userId = user.id.toString()

            // Crashlytics
            firebaseCrashlytics.apply {
                setUserId(userId)
            }

            // Sentry
            io.sentry.protocol.User().run {
                // A fresh Sentry user is built with only the id set, so it replaces whatever user
                // was attached before instead of merging with it.
                id = userId
                Sentry.setUser(this)
            }

            // Analytics
            analyticsTracker.sendPairs(
                "payment_platform" to user.paymentPlatform?.key,
                "internal_purchase_project" to user.internalPurchaseProject,
                "user_goal" to user.goal?.key,
            )

            // Set start version user property
            setUserStartVersionPropertyInteractor()

            // Reteno
            launch {
                // Runs concurrently with the rest of the setup; if the Reteno update fails, the
                // supervisor scope lets the other work continue.
                retenoClient.updateUser(user.toRetenoUser())
            }

            // Remote Config
            runCatching {
                // runCatching discards any failure here, so a remote config error does not stop
                // the scheduling below; it runs in line, before any worker is enqueued.
                actualizeRemoteConfigInteractor()
            }

            // Audio tracks
            enqueuePeriodWorkersInteractor.enqueueLoadAudioTracksInteractor.enqueueLoad(
                periodic = true,
            )

            // Intraday service
            val intradayContext = enqueuePeriodWorkersInteractor.enqueuePeriodicSyncInteractor.context
            // Only a network connection is required; the periodic sync does not wait for charging
            // or idle state.
            val intradayConstraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // Input data handed to each run of SyncHistoryDailyGoalIntradaysWorker, marking both
            // the send strategy and the trigger as PERIODIC.
            val intradayData = workDataOf(
                "key_send_strategy" to SyncHistoryDailyGoalsInteractor.Strategy.PERIODIC.key,
                "key_trigger" to SendIntradayTrigger.PERIODIC.key,
            )
            // 15 minutes is WorkManager's minimum period for periodic work, and a shorter value
            // would be raised to it.
            val intradayInterval = 15.minutes.toJavaDuration()
            // The initial delay equals the interval, so the first sync runs about 15 minutes after
            // enqueueing instead of immediately, then roughly every 15 minutes while connected.
            val intradayRequest = PeriodicWorkRequest.Builder(
                SyncHistoryDailyGoalIntradaysWorker::class.java,
                intradayInterval,
            )
                .setInitialDelay(intradayInterval)
                .setConstraints(intradayConstraints)
                .setInputData(intradayData)
                .build()
            // With KEEP, an already scheduled job under this name stays as it is and this request
            // is dropped. Calling invoke again therefore neither restarts the timer nor updates
            // the input data or constraints; changing them needs a different policy or name.
            WorkManager.getInstance(intradayContext).enqueueUniquePeriodicWork(
                "sync_daily_goal_intradays_periodic",
                ExistingPeriodicWorkPolicy.KEEP,
                intradayRequest,
            )

            // Data download
            enqueueSyncTrainingPlansWorkerInteractor(
                priority = SyncTrainingPlansRequestPriority.HIGH,
                withRetry = true,
            )
            // Distinct from the audio-track loader above: that one is enqueued as periodic, while
            // this universal-track load is requested as a one-off.
            enqueueLoadWorkoutUniversalAudioTracksInteractor.enqueueLoad(
                periodic = false,
            )
            // These run for new and existing users alike, in this order, before the isNewUser
            // branch.
            enqueueLoadIntegrationsInteractor.enqueue()
            enqueuePreloadRemoteConfigImagesInteractor.enqueuePreload()
            enqueueDownloadAwardsAnimationsInteractor()

            // Only existing users reach these loads; for a new user none of the requests below are
            // created.
            if (!isNewUser) {
                // Personal plan goals
                val personalPlanGoalsRequest = OneTimeWorkRequest.Builder(LoadPersonalPlanGoalsWorker::class.java)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10L, TimeUnit.SECONDS)
                    .build()
                // LINEAR backoff at 10 s gives retry delays of 10 s, 20 s, 30 s and so on. KEEP
                // leaves a pending or running load under this name untouched.
                WorkManager.getInstance(enqueueLoadPersonalPlanGoalsInteractor.context).enqueueUniqueWork(
                    "load_personal_plan_goals",
                    ExistingWorkPolicy.KEEP,
                    personalPlanGoalsRequest,
                )

                // The history activities and daily goals loads are delegated to their interactors
                // rather than built inline like the requests around them.
                enqueueLoadHistoryActivitiesInteractor.enqueueLoadAndObserve()
                // The four arguments are positional, so any change to enqueueLoad's parameter
                // order silently changes their meaning; the order requested is descending.
                enqueueLoadDailyGoalsInteractor.enqueueLoad(
                    null,
                    Order.DESC,
                    false,
                    "authorisation",
                )

                // Daily goal streaks
                val dailyGoalStreaksRequest = OneTimeWorkRequest.Builder(LoadDailyGoalStreaksWorker::class.java)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 1L, TimeUnit.HOURS)
                    .build()
                // LINEAR backoff of 1 hour spaces retries at 1 h, 2 h, 3 h and 4 h, then at
                // WorkManager's 5 hour cap.
                WorkManager.getInstance(enqueueLoadDailyGoalStreaksInteractor.context).enqueueUniqueWork(
                    "load_daily_goal_streaks",
                    ExistingWorkPolicy.KEEP,
                    dailyGoalStreaksRequest,
                )

                // Streak rest days
                val streakRestDaysRequest = OneTimeWorkRequest.Builder(LoadStreakRestDaysWorker::class.java)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1L, TimeUnit.HOURS)
                    .build()
                // Unlike its neighbours this uses REPLACE, so a pending or running rest-days load
                // is cancelled and restarted with this request. Its EXPONENTIAL 1 hour backoff
                // doubles per retry (1 h, 2 h, 4 h) and then stays at the 5 hour cap.
                WorkManager.getInstance(enqueueLoadStreakRestDaysInteractor.context).enqueueUniqueWork(
                    "load_streak_rest_days_worker",
                    ExistingWorkPolicy.REPLACE,
                    streakRestDaysRequest,
                )

                // Awards
                val awardsRequest = OneTimeWorkRequest.Builder(LoadAwardsWorker::class.java)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5L, TimeUnit.MINUTES)
                    .build()
                // EXPONENTIAL backoff from 5 minutes: retries come after 5, 10, 20, 40 minutes and
                // so on, up to the 5 hour cap.
                WorkManager.getInstance(enqueueLoadAwardsInteractor.context).enqueueUniqueWork(
                    "load_awards",
                    ExistingWorkPolicy.KEEP,
                    awardsRequest,
                )

                // Challenges
                val challengesRequest = OneTimeWorkRequest.Builder(LoadChallengesWorker::class.java)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5L, TimeUnit.MINUTES)
                    .build()
                // Same network constraint, backoff and KEEP policy as the awards request; only the
                // worker class and unique name differ.
                WorkManager.getInstance(enqueueLoadChallengesInteractor.context).enqueueUniqueWork(
                    "load_challenges",
                    ExistingWorkPolicy.KEEP,
                    challengesRequest,
                )
            }

            // Goal
            launch {
                // LocalDate.now() uses the device's default time zone, so the empty goal is
                // created for the local calendar day.
                addEmptyDailyGoalInteractor(date = LocalDate.now())
            }

            // Plan
            launch {
                // For a new user the plan starts today; for an existing one it starts on a fixed
                // date far in the past. A missing distance goal falls back to 4,000 m: a null
                // distanceGoal gives Meter(4000.0), while 5000 gives Meter(5000.0). The goals are
                // stored as LOCAL_ONLY.
                addPersonalPlanGoalsInteractor(
                    goals = PersonalPlanGoals(
                        startDate = if (isNewUser) LocalDate.now() else LocalDate.parse("1900-01-01"),
                        calories = user.caloriesGoal,
                        distance = Meter((user.distanceGoal ?: 4_000.0).toDouble()),
                        steps = user.stepsGoal,
                        time = user.timeGoal,
                        goalType = PersonalPlanGoalType.LOCAL_ONLY
                    ),
                    withRandomDelay = true
                )
            }
        }

        // Update widgets
        enqueueRefreshAllWidgetsInteractor.enqueueRefresh()
    }
}
