/*
 * Wraps one of nineteen fixed actions as a zero-argument function. The when on caseId runs once,
 * at construction, and the lambda it picks becomes the delegate that invoke calls, so the
 * behaviour is fixed for the object's lifetime. Each branch casts target to the type it expects,
 * which throws ClassCastException on a mismatch. It then either returns a value or performs a side
 * effect and returns Unit. Any caseId outside 0 to 18, including negative ones, falls through to
 * the StartViewModel branch.
 */
package tech.torravel.walkfit.notifications.strategy

import android.app.NotificationManager
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.ScrollState
import androidx.core.os.BundleCompat
import com.reteno.core.RetenoApplication
import kotlin.random.Random
import kotlin.random.nextLong
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core.extensions.dataClientValue
import tech.torravel.walkfit.core.extensions.requireNotNullValue
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.receivers.AppUpdateReceiver
import tech.torravel.walkfit.reteno.client.RetenoClientImpl
import tech.torravel.walkfit.shared.data.client.base.DataClientValue
import tech.torravel.walkfit.ui.cancellation.amazon.greeting.AmazonGreetingDialog
import tech.torravel.walkfit.ui.cancellation.amazon.greeting.models.AmazonGreetingEvent
import tech.torravel.walkfit.ui.complete.workout.WorkoutCompleteViewModel
import tech.torravel.walkfit.ui.debug_mode.sections.CancelFlowSection
import tech.torravel.walkfit.ui.debug_mode.sections.ChallengeSection
import tech.torravel.walkfit.ui.main.MainLifecycleObserver
import tech.torravel.walkfit.ui.main.MainViewModel
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.navigation.OnBoardingNavigationController
import tech.torravel.walkfit.ui.payment.unlock.c33.UnlockC33Fragment
import tech.torravel.walkfit.ui.payment.unlock.c34.UnlockC34Fragment
import tech.torravel.walkfit.ui.personal_plan.complete.PersonalPlanCompletedViewModel
import tech.torravel.walkfit.ui.personal_plan.edit.EditPersonalPlanViewModel
import tech.torravel.walkfit.ui.personal_plan.edit.getNavController
import tech.torravel.walkfit.ui.start.StartViewModel
import tech.torravel.walkfit.ui.start.model.StartUiEvent
import tech.torravel.walkfit.models.testania.testania_screen.payment.unlock.UnlockParams

/**
 * Deferred action selected by [caseId] and applied to [target].
 */
class LambdaCaseFunction(val caseId: Int, val target: Any) : () -> Any? by when (caseId) {
    0 -> ({
        val target = target as CheckWearAppScheduleStrategy
        // Random.nextLong over a closed range includes both ends, so with windowSeconds 3600 the
        // result lies anywhere from windowStartTime to exactly one hour later; a negative
        // windowSeconds gives an empty range and throws.
        target.windowStartTime.plusSeconds(Random.nextLong(0L..target.windowSeconds))
    })
    1 -> ({
        val target = target as WeeklyReportsStrategy
        // Returns the NotificationManager system service taken from the strategy's context, which
        // may be null if the lookup finds no such service.
        target.context.getSystemService(
            NotificationManager::class.java,
        )
    })
    2 -> ({
        val target = target as AppUpdateReceiver
        target.appVersionNameBeforeUpdateInteractor.prefsManager.getAppVersionNameBeforeUpdate()
    })
    3 -> ({
        val target = target as RetenoClientImpl
        (target.context.applicationContext as RetenoApplication).getRetenoInstance()
    })
    4 -> ({
        val target = target as DataClientValue
        target.client.applicationContext.dataClientValue()
    })
    5 -> ({
        val target = target as ScrollState
        // ScrollState reports Int.MAX_VALUE as maxValue before its content is measured, so that
        // case becomes 0; a measured value such as 1200 passes through unchanged.
        target.maxValue.takeIf { it != Int.MAX_VALUE } ?: 0
    })
    6 -> ({
        val target = target as AmazonGreetingDialog
        target.viewModel.handleEvent(AmazonGreetingEvent.ContinueClick)
        Unit
    })
    7 -> ({
        val target = target as WorkoutCompleteViewModel
        target.analyticsTracker.trackEventWithParams("gps_summary__share__click", *arrayOf())
        Unit
    })
    8 -> ({
        val target = target as CancelFlowSection
        target.viewModel.resetCancelFlow()
        Unit
    })
    9 -> ({
        val target = target as ChallengeSection
        val viewModel = target.viewModel
        // The challenge day comes from the section's own dayCount, read at the moment the function
        // is invoked.
        viewModel.updateChallengeDay(target.dayCount)
        Unit
    })
    10 -> ({
        val target = target as MainViewModel
        // Builds a new MainLifecycleObserver around the view model on every invocation; nothing is
        // cached here.
        MainLifecycleObserver(target)
    })
    11 -> ({
        val target = target as OnBoardingNavigationController
        target.currentScreen
    })
    12 -> ({
        val target = target as SignUpViewModel
        // Clears both the error state and the result state, so neither keeps a value from an
        // earlier attempt.
        target.errorState.value = null
        target.resultState.value = null
        Unit
    })
    13 -> ({
        val target = target as UnlockC33Fragment
        val args = target.requireArguments()
        // Reads the params entry from the fragment arguments. requireArguments throws when the
        // fragment has no arguments, and the parcelable goes through requireNotNullValue before it
        // is returned.
        val id1 = BundleCompat.getParcelable(args, "params", UnlockParams::class.java)
        id1.requireNotNullValue()
        id1
    })
    14 -> ({
        val target = target as UnlockC34Fragment
        val args = target.requireArguments()
        // Same lookup as case 13, but for UnlockC34Fragment.
        val id1 = BundleCompat.getParcelable(args, "params", UnlockParams::class.java)
        id1.requireNotNullValue()
        id1
    })
    15 -> ({
        val target = target as OnBackPressedDispatcher
        target.onBackPressed()
        Unit
    })
    16 -> ({
        val target = target as PersonalPlanCompletedViewModel
        target.analyticsTracker.trackEventWithParams("plan_completed__screen__load", *arrayOf())
        Unit
    })
    17 -> ({
        val target = target as EditPersonalPlanViewModel
        target.analyticsTracker.trackEventWithParams("edit_plan__screen__load", *arrayOf())
        Unit
    })
    18 -> ({
        val target = target as ImmutableHolder<*>
        target.getNavController().navigateIfExists(R.id.action_editPersonalPlanFragment_to_weightTrackingFragment)
        Unit
    })
    else -> ({
        val target = target as StartViewModel
        target.handleEvent(StartUiEvent.ScreenLoaded)
        Unit
    })
}
