package app.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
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
 * target must match kind. Kind 0 takes a composable function, 1 to 28 each take the class cast in
 * that branch, and any other value takes a DataSourceDetailsFragment. A mismatch throws
 * ClassCastException when the lambda is invoked.
 */
class ScreenContentLambda(
    @JvmField val changed: Int,
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Function2<Composer, Int, Unit> {
    /**
     * The caller's changedFlags is not used. Every branch passes the changed value captured at
     * construction, with bit 0 forced on through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Kind numbers are positional, so inserting a branch shifts every later number and all
        // code that builds these lambdas.
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val content = target as Function2<Composer, Int, Unit>
                // Kind 0 only wraps the given content in MediumContentAlphaProvider; it calls no
                // screen method.
                MediumContentAlphaProvider(content, composer, updateChangedFlags(changed or 1))
            }
            // Fragments are drawn through Content, while bottom sheets and dialogs use
            // DialogContent. A new kind must call the one its target class defines.
            1 -> (target as GuidesANewPaymentFragment).Content(composer, updateChangedFlags(changed or 1))
            2 -> (target as AchievementsNavFragment).Content(composer, updateChangedFlags(changed or 1))
            3 -> (target as RecoveringBottomSheet).DialogContent(composer, updateChangedFlags(changed or 1))
            4 -> (target as GoalAchievementFragment).Content(composer, updateChangedFlags(changed or 1))
            5 -> (target as AwardInfoBottomSheetDialog).DialogContent(composer, updateChangedFlags(changed or 1))
            6 -> (target as AwardShareBottomSheet).DialogContent(composer, updateChangedFlags(changed or 1))
            7 -> (target as CheckTempPasswordMailFragment).Content(composer, updateChangedFlags(changed or 1))
            8 -> (target as BatteryOptimisationBottomSheet).DialogContent(composer, updateChangedFlags(changed or 1))
            9 -> (target as ChallengeAcceptedFragment).Content(composer, updateChangedFlags(changed or 1))
            10 -> (target as ChallengePreviewFragment).Content(composer, updateChangedFlags(changed or 1))
            11 -> (target as PreviousChallengesFragment).Content(composer, updateChangedFlags(changed or 1))
            12 -> (target as FreeWalkCompleteFragment).Content(composer, updateChangedFlags(changed or 1))
            13 -> (target as ConfigFreeWalkFragment).Content(composer, updateChangedFlags(changed or 1))
            14 -> (target as OpenSettingsBottomSheet).DialogContent(composer, updateChangedFlags(changed or 1))
            15 -> (target as FreeWalkSummaryFragment).Content(composer, updateChangedFlags(changed or 1))
            16 -> (target as FreeWalkTrackerFragment).Content(composer, updateChangedFlags(changed or 1))
            17 -> (target as HistoryCalendarDialog).DialogContent(composer, updateChangedFlags(changed or 1))
            18 -> (target as HistoryActivityListFragment).Content(composer, updateChangedFlags(changed or 1))
            19 -> (target as HomeFragment).Content(composer, updateChangedFlags(changed or 1))
            20 -> (target as MotivationQuoteDetailsBottomSheet).DialogContent(composer, updateChangedFlags(changed or 1))
            21 -> (target as ShareMotivationQuotePreviewBottomSheet).DialogContent(composer, updateChangedFlags(changed or 1))
            22 -> (target as ConsentLegalBottomSheet).DialogContent(composer, updateChangedFlags(changed or 1))
            23 -> (target as NpsBottomSheet).DialogContent(composer, updateChangedFlags(changed or 1))
            24 -> (target as ProductTourFragment).Content(composer, updateChangedFlags(changed or 1))
            25 -> (target as RemindersFragment).Content(composer, updateChangedFlags(changed or 1))
            26 -> (target as AccountSettingsNavFragment).Content(composer, updateChangedFlags(changed or 1))
            27 -> (target as BlogFragment).Content(composer, updateChangedFlags(changed or 1))
            28 -> (target as IntegrationNavFragment).Content(composer, updateChangedFlags(changed or 1))
            else -> (target as DataSourceDetailsFragment).Content(composer, updateChangedFlags(changed or 1))
        }
    }
}
