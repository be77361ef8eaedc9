/*
 * Maps an integer id to one composable call on a stored object, so one class serves as the content
 * callback for many screens. The constructor fixes the id and instance pair, and invoke branches
 * on the id, casts the instance to the type that id expects and calls one member of that type.
 * Most branches call a no-argument Content, some call differently named members, and one passes
 * the instance as params to a top-level composable. Whoever builds an instance must pair each id
 * with an object of the matching type, because a mismatch only shows up when invoke runs.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.data_source.intro

import androidx.compose.runtime.Composable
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
 * when the callback was created.
 */
class ScreenContentLambda(
    private val id: Int,
    private val instance: Any
) {

    /**
     * id and instance are both vals set at construction, so every recomposition takes the same
     * branch. A cast that does not match instance throws ClassCastException here, during
     * composition, not in the constructor.
     */
    @Composable
    operator fun invoke() = when (id) {
        /* -------------------------------- Health Data Intro -------------------------------- */

        0x0 -> (instance as HealthDataIntoFragment).Content()

        /* -------------------------------- Personal Details -------------------------------- */

        0x1 -> (instance as PersonalDetailsNavFragment).Content()

        // Unlike its neighbours, this branch treats instance as data: it passes it as the params
        // argument to a top-level composable instead of calling a member on it.
        0x2 -> PersonalDetailsNavScreen(
            params = instance as PersonalDetailsParams
        )

        /* -------------------------------- Personal Details Delete Data  -------------------------------- */

        0x3 -> (instance as DeleteUserDataBottomSheet).Content()

        0x4 -> (instance as DeleteDataWarningFragment).Content()

        /* -------------------------------- Profile Legal -------------------------------- */

        0x5 -> (instance as LegalFragment).Content()

        /* -------------------------------- Settings -------------------------------- */

        0x6 -> (instance as SettingsFragment).Content()

        /* -------------------------------- Widgets -------------------------------- */

        0x7 -> (instance as WidgetsFeatureTourFragment).Content()

        // 0x8 and 0xb take a bottom sheet rather than a fragment. The cast checks only the
        // declared class, so an instance of a subclass is accepted under the same id.
        0x8 -> (instance as WidgetsIntroScreenBottomSheet).Content()

        0x9 -> (instance as WidgetsFragment).Content()

        /* -------------------------------- Statistics -------------------------------- */

        0xa -> (instance as ActivityFragment).Content()

        0xb -> (instance as WeeklyReportBottomSheet).Content()

        /* -------------------------------- Workout -------------------------------- */

        0xc -> (instance as WorkoutCompleteFragment).Content()

        0xd -> (instance as IndoorSummaryFragment).Content()

        // 0xe is 14, here a sheet dialog. Like every member call in this mapping it takes no
        // arguments, so any data the content needs must already live on the instance.
        0xe -> (instance as MusicAppsSheetDialog).Content()

        0xf -> (instance as WorkoutPlayerFragment).Content()

        // 0x10 is 16 and calls WorkoutPreviewContent, not Content. instance is typed Any, so each
        // branch reaches its member only through its own cast, and the member name must match that
        // one type.
        0x10 -> (instance as WorkoutPreviewFragment).WorkoutPreviewContent()

        0x11 -> (instance as WorkoutTrackerFragment).Content()

        /* -------------------------------- Workout Plan -------------------------------- */

        0x12 -> (instance as CongratsReachedLevelDialog).Content()

        // 0x13 (19) calls renderContent, and 0x19 to 0x1c call ScreenContent or content. Because
        // the method name differs from branch to branch, renaming a screen's member means editing
        // its branch here.
        0x13 -> (instance as TrainingPlanFragment).renderContent()

        0x14 -> (instance as WorkoutProgramFragment).Content()

        /* -------------------------------- Cancellation Flow -------------------------------- */

        0x15 -> (instance as AmazonGiftFragment).Content()

        0x16 -> (instance as AmazonGreetingDialog).Content()

        0x17 -> (instance as CancellationFeedbackFragment).Content()

        // 0x18 is 24. The last listed id is 0x1c (28), and any id not listed, such as 0x1d or a
        // negative number, falls through to the else branch, which casts instance to
        // MutableWalkPaymentScreenState.
        0x18 -> (instance as CancellationReasonFragment).Content()

        /* -------------------------------- Debug Mode -------------------------------- */

        0x19 -> (instance as EditRemoteConfigActivity).ScreenContent()

        /* -------------------------------- Main Splash -------------------------------- */

        0x1a -> (instance as MainSplashFragment).ScreenContent()

        /* -------------------------------- Onboarding -------------------------------- */

        0x1b -> (instance as OnBoardingActivity).ScreenContent()

        /* -------------------------------- Payment Guides -------------------------------- */

        0x1c -> (instance as GuidesPaymentNewFragment).content()

        /* -------------------------------- Payment -------------------------------- */

        else -> (instance as MutableWalkPaymentScreenState).composeBackHandler()
    }
}
