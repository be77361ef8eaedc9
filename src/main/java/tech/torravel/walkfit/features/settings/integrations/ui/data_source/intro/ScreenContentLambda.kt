package tech.torravel.walkfit.features.settings.integrations.ui.data_source.intro

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import tech.torravel.walkfit.features.settings.personal_details.ui.PersonalDetailsNavScreen
import tech.torravel.walkfit.features.settings.personal_details.ui.PersonalDetailsParams
import tech.torravel.walkfit.features.settings.personal_details.ui.delete_data.DeleteUserDataBottomSheet
import tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning.DeleteDataWarningFragment
import tech.torravel.walkfit.features.settings.personal_details.ui.PersonalDetailsNavFragment
import tech.torravel.walkfit.features.settings.profile.ui.legal.LegalFragment
import tech.torravel.walkfit.features.settings.profile.ui.settings.SettingsFragment
import tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.WidgetsFeatureTourFragment
import tech.torravel.walkfit.features.settings.widgets.ui.intro.WidgetsIntroScreenBottomSheet
import tech.torravel.walkfit.features.settings.widgets.ui.widgets.WidgetsFragment
import tech.torravel.walkfit.features.statistics.ui.activity.ActivityFragment
import tech.torravel.walkfit.features.statistics.ui.weekly_report.WeeklyReportBottomSheet
import tech.torravel.walkfit.features.workout.ui.complete.WorkoutCompleteFragment
import tech.torravel.walkfit.features.workout.ui.indoor_summary.IndoorSummaryFragment
import tech.torravel.walkfit.features.workout.ui.music.MusicAppsSheetDialog
import tech.torravel.walkfit.features.workout.ui.player.WorkoutPlayerFragment
import tech.torravel.walkfit.features.workout.ui.preview.WorkoutPreviewFragment
import tech.torravel.walkfit.features.workout.ui.tracker.WorkoutTrackerFragment
import tech.torravel.walkfit.features.workout_plan.ui.congrats.CongratsReachedLevelDialog
import tech.torravel.walkfit.features.workout_plan.ui.detail.TrainingPlanFragment
import tech.torravel.walkfit.features.workout_plan.ui.program.WorkoutProgramFragment
import tech.torravel.walkfit.ui.cancellation.amazon.gift.AmazonGiftFragment
import tech.torravel.walkfit.ui.cancellation.amazon.greeting.AmazonGreetingDialog
import tech.torravel.walkfit.ui.cancellation.feedback.CancellationFeedbackFragment
import tech.torravel.walkfit.ui.cancellation.reason.CancellationReasonFragment
import tech.torravel.walkfit.ui.debug_mode.EditRemoteConfigActivity
import tech.torravel.walkfit.ui.main.splash.MainSplashFragment
import tech.torravel.walkfit.ui.onboarding.OnBoardingActivity
import tech.torravel.walkfit.ui.payment.guides.no_version.GuidesPaymentNewFragment
import tech.torravel.walkfit.ui.payment.state.app_payment.MutableWalkPaymentScreenState

/**
 * Recompose callback that re-runs the composable content selected by [id] on [instance],
 * using the [changed] flags captured when the callback was created.
 */
class ScreenContentLambda(
    private val changed: Int,
    private val id: Int,
    private val instance: Any
) : Function2<Composer, Int, Unit> {

    /**
     * id picks both the receiver type and the composable to call, and instance is cast to that
     * type without a check. An id paired with the wrong instance throws ClassCastException when
     * the lambda runs, not when it is built. Any id not listed, including any above 0x1c, falls to
     * the final else and must come with a MutableWalkPaymentScreenState. Ids are matched by value,
     * so renumbering a branch means changing every place that builds this lambda with that id. A
     * new entry belongs before the else, or it will never be reached. Each branch passes changed
     * with its lowest bit set through updateChangedFlags. In Compose that bit makes the callee run
     * its body even when its inputs look unchanged, which is what a re-run needs. invocationFlags
     * is ignored. Only the flags captured at construction reach the callee.
     */
    override fun invoke(composer: Composer, invocationFlags: Int) = when (id) {
        /* -------------------------------- Health Data Intro -------------------------------- */

        0x0 -> (instance as HealthDataIntoFragment).Content(composer, updateChangedFlags(changed or 0x1))

        /* -------------------------------- Personal Details -------------------------------- */

        0x1 -> (instance as PersonalDetailsNavFragment).Content(
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )

        // This id alone calls a top-level composable. The instance is passed as its params
        // argument, not used as the receiver, so it must be a PersonalDetailsParams rather than a
        // screen.
        0x2 -> PersonalDetailsNavScreen(
            params = instance as PersonalDetailsParams,
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )

        /* -------------------------------- Personal Details Delete Data  -------------------------------- */

        0x3 -> (instance as DeleteUserDataBottomSheet).Content(
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )

        0x4 -> (instance as DeleteDataWarningFragment).Content(
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )

        /* -------------------------------- Profile Legal -------------------------------- */

        0x5 -> (instance as LegalFragment).Content(
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )

        /* -------------------------------- Settings -------------------------------- */

        0x6 -> (instance as SettingsFragment).Content(
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )

        /* -------------------------------- Widgets -------------------------------- */

        0x7 -> (instance as WidgetsFeatureTourFragment).Content(
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )

        0x8 -> (instance as WidgetsIntroScreenBottomSheet).Content(
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )

        0x9 -> (instance as WidgetsFragment).Content(
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )

        /* -------------------------------- Statistics -------------------------------- */

        0xa -> (instance as ActivityFragment).Content(
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )

        0xb -> (instance as WeeklyReportBottomSheet).Content(
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )

        /* -------------------------------- Workout -------------------------------- */

        0xc -> (instance as WorkoutCompleteFragment).Content(
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )

        0xd -> (instance as IndoorSummaryFragment).Content(
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )

        0xe -> (instance as MusicAppsSheetDialog).Content(
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )

        0xf -> (instance as WorkoutPlayerFragment).Content(
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )

        // The method called here is WorkoutPreviewContent, not Content. Renaming it in the
        // fragment must be matched in this branch.
        0x10 -> (instance as WorkoutPreviewFragment).WorkoutPreviewContent(
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )

        0x11 -> (instance as WorkoutTrackerFragment).Content(
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )

        /* -------------------------------- Workout Plan -------------------------------- */

        0x12 -> (instance as CongratsReachedLevelDialog).Content(
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )

        // This branch calls renderContent rather than Content. A rename in TrainingPlanFragment
        // has to be mirrored here.
        0x13 -> (instance as TrainingPlanFragment).renderContent(
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )

        0x14 -> (instance as WorkoutProgramFragment).Content(
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )

        /* -------------------------------- Cancellation Flow -------------------------------- */

        0x15 -> (instance as AmazonGiftFragment).Content(
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )

        0x16 -> (instance as AmazonGreetingDialog).Content(
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )

        0x17 -> (instance as CancellationFeedbackFragment).Content(
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )

        0x18 -> (instance as CancellationReasonFragment).Content(
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )

        /* -------------------------------- Debug Mode -------------------------------- */

        0x19 -> (instance as EditRemoteConfigActivity).ScreenContent(
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )

        /* -------------------------------- Main Splash -------------------------------- */

        0x1a -> (instance as MainSplashFragment).ScreenContent(
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )

        /* -------------------------------- Onboarding -------------------------------- */

        0x1b -> (instance as OnBoardingActivity).ScreenContent(
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )

        /* -------------------------------- Payment Guides -------------------------------- */

        0x1c -> (instance as GuidesPaymentNewFragment).content(
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )

        /* -------------------------------- Payment -------------------------------- */

        else -> (instance as MutableWalkPaymentScreenState).composeBackHandler(
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )
    }
}
