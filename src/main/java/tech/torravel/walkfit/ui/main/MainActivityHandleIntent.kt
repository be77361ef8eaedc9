/*
 * Routes an intent that opened the main activity to a screen, then passes it on for notification
 * handling and analytics. It first suspends until the activity is resumed and the nav host can be
 * looked up, because every navigation step calls findNavController. Routing picks at most one
 * target: the first matching branch wins. The scheduler call and the two analytics checks come
 * after routing and run whatever branch was taken.
 */
package tech.torravel.walkfit.ui.main

import android.content.Intent
import androidx.core.os.BundleCompat
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import java.time.LocalDate
import tech.torravel.fitapps_core_android.extention.awaitState
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.domain.notifications.PushType
import tech.torravel.walkfit.features.achievements.ui.info.AwardInfoBottomSheetDialog
import tech.torravel.walkfit.features.achievements.ui.info.model.AwardInfoScreenType
import tech.torravel.walkfit.features.challenges.ui.preview.ChallengePreviewFragment
import tech.torravel.walkfit.features.home.ui.motivation.details.MotivationQuoteDetailsBottomSheet
import tech.torravel.walkfit.models.challenges.ChallengeType
import tech.torravel.walkfit.models.reminder.ReminderCategory
import tech.torravel.walkfit.models.user.enums.hasMainFeature
import tech.torravel.walkfit.utils.extension.trackPushOpen

internal suspend fun MainActivity.handleOpenedIntent(intent: Intent) {
    // Suspends until the lifecycle reports RESUMED, so no navigation is tried from an
    // earlier state.
    lifecycle.awaitState(Lifecycle.State.RESUMED)

    // We need to wait for the nav controller inside activity will be initialized,
    // otherwise `findNavController()` will throws error.
    awaitForNavigationReady()

    // Manage the intent preview/destination
    handleIntentNavigation(intent)

    // Read scheduled notification intents
    notificationScheduler.onNewIntent(intent)
    // These two action checks are separate ifs, not part of the routing when, so each is tested on
    // every intent after navigation has been tried.
    if (intent.action == "goal_achieved_notification_click") {
        dailyGoalNotificationHelper.analyticsManager.trackPushOpen("goal_achieved")
    }
    if (intent.action == "streak_reminder_action") {
        streakNotificationHelper.analyticsManager.logEvent("streak__push__open")
    }
}

/**
 * Branches are tested top to bottom and only the first match runs, so an intent that is an award
 * intent never reaches the later checks. Suspending checks such as the subscription sync run only
 * when every branch above them has failed. If nothing matches, no navigation happens.
 */
private suspend fun MainActivity.handleIntentNavigation(intent: Intent) {
    when {
        awardNotificationHelper.isOpenAwardIntent(intent) -> {
            // The award is read from the intent twice: once for tracking and once for navigation.
            // If it comes back null, neither step runs, yet this branch still wins and later
            // branches are skipped.
            awardNotificationHelper.getAwardFromIntent(intent)?.let { award ->
                awardNotificationHelper.trackAwardEvent("award__push__open", award.type)
            }

            awardNotificationHelper.getAwardFromIntent(intent)?.also { award ->
                findNavController(navHostId).navigateIfExists(
                    resId = R.id.nav_action_to_awardInfoBottomSheetDialog,
                    args = AwardInfoBottomSheetDialog.newArguments(
                        type = AwardInfoScreenType.UnlockedAward(
                            awardType = award.type,
                            achievedAt = award.lastAchievedAt,
                            showConfetti = true,
                        ),
                        source = "push_opened",
                    ),
                )
            }
        }

        intent.action == "open_pay_wall" -> {
            // The pay wall opens only if the feature lookup succeeds and the user lacks the main
            // feature. A failed lookup opens nothing.
            mainViewModel.getActualUserFeatures()
                .getOrNull()
                ?.takeIf { features -> !features.hasMainFeature() }
                ?.also { openPayWall() }
        }

        intent.action == "scheduled_notification_click" -> {
            val notificationType = intent.getStringExtra("notification_type")

            // Order matters in this inner when. A weekly reports reminder whose interactor says
            // not to show falls through to the motivation check, and an unmatched or null type
            // leads to no navigation.
            when {
                // Try to open [Fit bit integration]
                notificationType == "fitbit_integration" -> {
                    findNavController(navHostId).navigateIfExists(
                        resId = R.id.nav_action_fit_bit_integration,
                    )
                }

                // Both notification types lead to the same call with both flags false, and the
                // helper decides whether the payment screen opens.
                notificationType == "upgrade_plan" ||
                    notificationType == "upgrade_plan_after_sign_up" -> {
                    upgradePlanHelper.openUpgradePlanPaymentScreenIfNeed(
                        navController = findNavController(navHostId),
                        todayUpgradePlanOnly = false,
                        checkUpgradePlanShowedToday = false,
                    )
                }

                notificationType == "new_year_challenge_reminder" -> {
                    findNavController(navHostId).navigateIfExists(
                        resId = R.id.nav_action_to_challengePreviewFragment,
                        args = ChallengePreviewFragment.toBundle(ChallengeType.Special.NewYear),
                    )
                }

                // Because of the short-circuit, isNeedToShow is only called when the type is the
                // weekly reports reminder.
                notificationType == "weekly_reports_reminder" &&
                    mainViewModel.isNeedShowWeeklyReportsInteractor.isNeedToShow() -> {
                    findNavController(navHostId).navigateIfExists(
                        resId = R.id.nav_action_weekly_reports,
                    )
                }

                (notificationType ?: "").contains(ReminderCategory.Motivation.key) -> {
                    // Reads the notification's creation date so the quote shown belongs to that
                    // day. If the extras or the date are missing, it falls back to today.
                    val selectedDate = intent.extras?.let { extras ->
                        BundleCompat.getSerializable(
                            extras,
                            "key_notification_created_date",
                            LocalDate::class.java,
                        )
                    } ?: LocalDate.now()

                    findNavController(navHostId).navigateIfExists(
                        resId = R.id.nav_action_to_motivationQuoteDetails,
                        args = MotivationQuoteDetailsBottomSheet.newArguments(
                            mainViewModel.getDailyQuoteInteractor.getDailyQuote(selectedDate),
                        ),
                    )
                }
            }
        }

        // The cancel flow needs both this push type and a canceled subscription, and the synced
        // subscription check runs only when the push type matches.
        intent.extras?.getString("push_type") == PushType.CANCEL.key &&
            mainViewModel.isSubscriptionCanceled(needSync = true) -> {
            cancelFlowNavigator.openCancelFlow()
        }

        // Single top means that if the reminders screen is already on top, it is reused rather
        // than stacked again.
        intent.extras?.getBoolean("KEY_SHOW_REMINDERS") == true -> {
            findNavController(navHostId).navigateIfExists(
                resId = R.id.nav_action_reminders,
                navOptions = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .build(),
            )
        }
    }
}
