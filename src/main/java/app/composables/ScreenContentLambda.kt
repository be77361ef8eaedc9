/*
 * Renders one screen's Compose content from an integer kind and an untyped target, so one class
 * covers many screens. Kind 0 treats the target as a plain composable lambda and wraps it in
 * medium content alpha. Every other kind casts the target to one screen class and calls its
 * Content. Whoever builds an instance must pair the kind with a target of the right type, because
 * the pairing is only checked when invoke casts.
 */
package app.composables

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.features.achievements.ui.AchievementsNavFragment
import tech.torravel.walkfit.features.achievements.ui.details.recovering.RecoveringBottomSheet
import tech.torravel.walkfit.features.achievements.ui.goal_achievement.GoalAchievementFragment
import tech.torravel.walkfit.features.achievements.ui.info.AwardInfoBottomSheetDialog
import tech.torravel.walkfit.features.achievements.ui.share.award.AwardShareBottomSheet
import tech.torravel.walkfit.features.auth.ui.check_mail.CheckTempPasswordMailFragment
import tech.torravel.walkfit.features.battery.ui.battery.BatteryOptimisationBottomSheet
import tech.torravel.walkfit.features.challenges.ui.accepted.ChallengeAcceptedFragment
import tech.torravel.walkfit.features.challenges.ui.preview.ChallengePreviewFragment
import tech.torravel.walkfit.features.challenges.ui.previous.PreviousChallengesFragment
import tech.torravel.walkfit.features.free_walk.ui.complete.FreeWalkCompleteFragment
import tech.torravel.walkfit.features.free_walk.ui.config.ConfigFreeWalkFragment
import tech.torravel.walkfit.features.free_walk.ui.open_settings.OpenSettingsBottomSheet
import tech.torravel.walkfit.features.free_walk.ui.summary.FreeWalkSummaryFragment
import tech.torravel.walkfit.features.free_walk.ui.tracker.FreeWalkTrackerFragment
import tech.torravel.walkfit.features.history.ui.calendar.HistoryCalendarDialog
import tech.torravel.walkfit.features.history.ui.list.HistoryActivityListFragment
import tech.torravel.walkfit.features.home.ui.home.HomeFragment
import tech.torravel.walkfit.features.home.ui.motivation.details.MotivationQuoteDetailsBottomSheet
import tech.torravel.walkfit.features.home.ui.motivation.share.ShareMotivationQuotePreviewBottomSheet
import tech.torravel.walkfit.features.legal.ui.ConsentLegalBottomSheet
import tech.torravel.walkfit.features.nps.ui.NpsBottomSheet
import tech.torravel.walkfit.features.product_tour.ProductTourFragment
import tech.torravel.walkfit.features.reminder.RemindersFragment
import tech.torravel.walkfit.features.settings.account.ui.AccountSettingsNavFragment
import tech.torravel.walkfit.features.settings.blog.ui.BlogFragment
import tech.torravel.walkfit.features.settings.integrations.ui.IntegrationNavFragment
import tech.torravel.walkfit.features.settings.integrations.ui.data_source.details.DataSourceDetailsFragment
import tech.torravel.walkfit.ui.payment.guides.a.fragment.GuidesANewPaymentFragment

/**
 * Both fields are fixed at construction. The target is typed Any? so one holder can carry either a
 * composable lambda or any of the screen objects below, and nothing checks it against kind until
 * invoke runs.
 */
class ScreenContentLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) {
    /**
     * Because this is composable it may be called on every recomposition. Each call repeats the
     * kind dispatch and the cast, and no state is kept between calls.
     */
    @Composable
    operator fun invoke() {
        // Kinds 0 to 28 are matched exactly, and any other value, negative or above 28, reaches
        // the last branch as a DataSourceDetailsFragment. A target of the wrong class for its kind
        // fails at the cast, and so does a null target, since none of these casts is nullable.
        when (kind) {
            0 -> {
                // Only kind 0 takes a raw composable lambda rather than a screen object, and the
                // suppression covers the unchecked cast to a function type.
                @Suppress("UNCHECKED_CAST")
                val content = target as @Composable () -> Unit
                // The lambda is drawn inside MediumContentAlphaProvider and gets that provider's
                // alpha. The screen kinds below call their Content directly, without this wrapper.
                MediumContentAlphaProvider(content)
            }
            // Fragments, bottom sheets and dialogs are all drawn through their Content.
            1 -> (target as GuidesANewPaymentFragment).Content()
            // Example: a holder built as ScreenContentLambda(2, navFragment) lands here and draws
            // that AchievementsNavFragment's Content in the current composition.
            2 -> (target as AchievementsNavFragment).Content()
            3 -> (target as RecoveringBottomSheet).Content()
            4 -> (target as GoalAchievementFragment).Content()
            5 -> (target as AwardInfoBottomSheetDialog).Content()
            6 -> (target as AwardShareBottomSheet).Content()
            7 -> (target as CheckTempPasswordMailFragment).Content()
            8 -> (target as BatteryOptimisationBottomSheet).Content()
            9 -> (target as ChallengeAcceptedFragment).Content()
            10 -> (target as ChallengePreviewFragment).Content()
            11 -> (target as PreviousChallengesFragment).Content()
            12 -> (target as FreeWalkCompleteFragment).Content()
            13 -> (target as ConfigFreeWalkFragment).Content()
            14 -> (target as OpenSettingsBottomSheet).Content()
            15 -> (target as FreeWalkSummaryFragment).Content()
            16 -> (target as FreeWalkTrackerFragment).Content()
            17 -> (target as HistoryCalendarDialog).Content()
            18 -> (target as HistoryActivityListFragment).Content()
            19 -> (target as HomeFragment).Content()
            20 -> (target as MotivationQuoteDetailsBottomSheet).Content()
            21 -> (target as ShareMotivationQuotePreviewBottomSheet).Content()
            22 -> (target as ConsentLegalBottomSheet).Content()
            23 -> (target as NpsBottomSheet).Content()
            24 -> (target as ProductTourFragment).Content()
            25 -> (target as RemindersFragment).Content()
            26 -> (target as AccountSettingsNavFragment).Content()
            27 -> (target as BlogFragment).Content()
            // Kind 28 is the highest exact match, so kind 29 or any unlisted number falls through
            // to the DataSourceDetailsFragment cast below.
            28 -> (target as IntegrationNavFragment).Content()
            else -> (target as DataSourceDetailsFragment).Content()
        }
    }
}
