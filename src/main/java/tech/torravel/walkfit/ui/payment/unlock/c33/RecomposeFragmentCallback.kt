/*
 * Calls one screen's composable content, chosen by a numeric id. Each id from 0x00 to 0x0C casts
 * the held object to one fixed fragment, sheet or activity type and calls its content function.
 * Every other id treats the object as a WorkoutsFragment. The id and the object must match,
 * because a mismatched pair fails the cast with a ClassCastException during composition.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.ui.payment.unlock.c34.UnlockC34Fragment
import tech.torravel.walkfit.ui.payment.unlock_cancellation.v1.CancellationUnlock1Fragment
import tech.torravel.walkfit.ui.payment.unlock_cancellation.v2.CancellationUnlock2Fragment
import tech.torravel.walkfit.ui.personal_plan.complete.PersonalPlanCompletedFragment
import tech.torravel.walkfit.ui.personal_plan.daily_goal_info.DailyGoalsInfoBottomSheet
import tech.torravel.walkfit.ui.personal_plan.edit.EditPersonalPlanFragment
import tech.torravel.walkfit.ui.personal_plan.welcome.WelcomeFragment
import tech.torravel.walkfit.ui.rate_us.RateUsBottomSheet
import tech.torravel.walkfit.ui.settings.guides.GuidesFragment
import tech.torravel.walkfit.ui.start.StartActivity
import tech.torravel.walkfit.ui.workout_tracker.QuitWorkoutSheetDialog
import tech.torravel.walkfit.ui.workout_tracker.adapter.details.WorkoutExerciseActivityDetailsFragment
import tech.torravel.walkfit.ui.workouts.WorkoutsFragment

/**
 * The target is typed Any so that one class can serve fragments, bottom sheets and the activity;
 * only the id decides which cast is made.
 */
internal class RecomposeFragmentCallback(private val id: Int, private val fragment: Any) {
    @Composable
    operator fun invoke() {
        // Ids 0x05, 0x08 and 0x0B call SheetContent, 0x0A calls the activity's Content, and all
        // other ids call ScreenContent.
        when (id) {
            0x00 -> (fragment as UnlockC33Fragment).ScreenContent()
            0x01 -> (fragment as UnlockC34Fragment).ScreenContent()
            0x02 -> (fragment as CancellationUnlock1Fragment).ScreenContent()
            0x03 -> (fragment as CancellationUnlock2Fragment).ScreenContent()
            0x04 -> (fragment as PersonalPlanCompletedFragment).ScreenContent()
            0x05 -> (fragment as DailyGoalsInfoBottomSheet).SheetContent()
            0x06 -> (fragment as EditPersonalPlanFragment).ScreenContent()
            0x07 -> (fragment as WelcomeFragment).ScreenContent()
            0x08 -> (fragment as RateUsBottomSheet).SheetContent()
            0x09 -> (fragment as GuidesFragment).ScreenContent()
            0x0A -> (fragment as StartActivity).Content()
            0x0B -> (fragment as QuitWorkoutSheetDialog).SheetContent()
            0x0C -> (fragment as WorkoutExerciseActivityDetailsFragment).ScreenContent()
            else -> (fragment as WorkoutsFragment).ScreenContent()
        }
    }
}
