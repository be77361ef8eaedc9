/*
 * Bundles many small callbacks into one Function1 class: the id given at construction picks a
 * branch in invoke. Each branch casts the argument to the type it expects, then either changes it
 * in place or returns a value derived from it. Branches cover Compose constraint setup, list item
 * keys, remote config flags, list state copies, a January date range, navigation route text,
 * Firebase and Sentry settings, tab lookup and navigation graph building. Branches 19 and 21
 * create instances with ids 20 and 22, so one branch's callback is another branch of this same
 * class. Branches that produce nothing fall through to return Unit.
 */
package tech.torravel.walkfit.features.workout_plan.ui.detail.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import io.sentry.Integration
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.android.core.UserInteractionIntegration
import io.sentry.android.fragment.FragmentLifecycleIntegration

import java.time.LocalDateTime
import java.time.LocalTime
import java.time.Month

import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.common.models.user.enums.BadHabits
import tech.torravel.walkfit.features.workout_plan.ui.list.model.ListItem
import tech.torravel.walkfit.features.workout_plan.ui.list.model.PlansListEvent
import tech.torravel.walkfit.features.workout_plan.ui.list.model.PlansListState
import tech.torravel.walkfit.features.workout_plan.ui.list.model.TrainingPlanItem
import tech.torravel.walkfit.features.workout_plan.ui.program.models.ProgramItems
import tech.torravel.walkfit.models.challenges.WeeklyPeriod
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal
import tech.torravel.walkfit.models.remote_configs.RemoteConfigs
import tech.torravel.walkfit.ui.bottom_navigation.model.BottomNavigationTab
import tech.torravel.walkfit.ui.cancellation.models.CancellationReason
import tech.torravel.walkfit.ui.onboarding.navigation.destinations.GuidesPaymentDestinationsProvider
import tech.torravel.walkfit.ui.onboarding.navigation.destinations.InnerOnBoardingDestinationsProvider
import tech.torravel.walkfit.ui.onboarding.navigation.destinations.OnBoardingDestinationsProvider
import tech.torravel.walkfit.ui.onboarding.navigation.destinations.UnlockPaymentDestinationsProvider
import tech.torravel.walkfit.ui.workout_tracker.adapter.details.WorkoutInfoItem

/**
 * The id is fixed per instance, so instances with the same id behave identically, and an id
 * matching no listed case takes the else branch.
 */
class DetailLambda(val id: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Each cast throws ClassCastException when arg is not the expected type, so an instance
        // must only be passed the argument its id was chosen for.
        when (id) {
            0 -> {
                arg as ConstrainScope
                // Fills the parent, reaching 24dp below its bottom.
                arg.linkTo(arg.parent.start, arg.parent.top, arg.parent.end, arg.parent.bottom, bottomMargin = (-24).dp)
                arg.width = Dimension.fillToConstraints
                arg.height = Dimension.fillToConstraints
                // Invisible keeps the stretched bounds in the layout but draws nothing.
                arg.visibility = Visibility.Invisible
            }
            1 -> {
                arg as PlansListEvent
            }
            2 -> {
                arg as TrainingPlanItem
                // Returns the wrapped plan's id rather than anything held by the item itself.
                return arg.plan.id
            }
            3 -> {
                arg as ListItem
                return arg.key
            }
            4 -> {
                arg as RemoteConfigs
                return arg.isIndoorStepsEnabled
            }
            5 -> {
                arg as PlansListState
                // Cases 5, 6 and 7 differ only in the state they set. The copy is
                // returned, not stored here.
                return arg.copy(state = PlansListState.State.Loading)
            }
            6 -> {
                arg as PlansListState
                return arg.copy(state = PlansListState.State.NetworkError)
            }
            7 -> {
                arg as PlansListState
                return arg.copy(state = PlansListState.State.ContentError)
            }
            8 -> {
                arg as ProgramItems
                return arg.key
            }
            9 -> {
                arg as ConstrainScope
                // Fills the parent, reaching 16dp below its bottom.
                arg.linkTo(arg.parent.start, arg.parent.top, arg.parent.end, arg.parent.bottom, bottomMargin = (-16).dp)
                arg.width = Dimension.fillToConstraints
                arg.height = Dimension.fillToConstraints
                // Unlike cases 0 and 10, Gone collapses the element instead of only hiding it, and
                // the overhang here is 16dp rather than 24dp.
                arg.visibility = Visibility.Gone
            }
            10 -> {
                arg as ConstrainScope
                // Fills the parent, reaching 24dp below its bottom.
                arg.linkTo(arg.parent.start, arg.parent.top, arg.parent.end, arg.parent.bottom, bottomMargin = (-24).dp)
                arg.width = Dimension.fillToConstraints
                arg.height = Dimension.fillToConstraints
                // Identical to case 0.
                arg.visibility = Visibility.Invisible
            }
            11 -> {
                arg as LocalDateTime
                // From the start of January 1st to the end of the last day of the coming January
                // (the next year's when the given date is in December)
                val start = (if (arg.month == Month.DECEMBER) arg.plusYears(1) else arg)
                    .with(Month.JANUARY).withDayOfMonth(1).with(LocalTime.MIN)
                // January always has 31 days, so end is day 31 at 23:59:59.999999999. Any time in
                // year Y outside December maps to Y-01-01T00:00 through Y-01-31T23:59:59.999999999.
                val end = start.withDayOfMonth(start.toLocalDate().lengthOfMonth()).with(LocalTime.MAX)
                // Both ends are inclusive: end is the last nanosecond of January, not the first
                // instant of February.
                return Pair(start, end)
            }
            12 -> {
                arg as LocalDateTime
                return WeeklyPeriod(arg)
            }
            13 -> {
                arg as RemoteConfigs
                return arg.cancelFlowType
            }
            14 -> {
                arg as NamedNavArgument
                // Wraps the argument name in braces, so an argument named id gives {id}, the
                // placeholder form navigation routes use.
                return "{${arg.name}}"
            }
            15 -> {
                arg as NamedNavArgument
                // Builds a query-style pair, so an argument named id gives id={id}.
                return "${arg.name}={${arg.name}}"
            }
            16 -> {
                arg as FirebaseRemoteConfigSettings.Builder
                // A zero minimum interval means no cached value counts as fresh, so each fetch
                // goes to the server.
                arg.setMinimumFetchIntervalInSeconds(0L)
            }
            17 -> {
                arg as Integration
                // True only for these three Sentry integration types, and any other integration
                // yields false.
                return arg is ActivityLifecycleIntegration || arg is FragmentLifecycleIntegration || arg is UserInteractionIntegration
            }
            18 -> {
                val intValue = arg as Int
                // Returns null when no tab has the given id, and the first tab in declaration
                // order when several share it.
                return BottomNavigationTab.values().firstOrNull { tab ->
                    tab.id == intValue
                }
            }
            19 -> {
                arg as NavOptionsBuilder
                // The inner options come from another instance of this class with id 20. That
                // instance receives the PopUpToBuilder as its argument because an extension lambda
                // is a one-argument function at runtime.
                arg.popUpTo(2131362035, DetailLambda(20) as PopUpToBuilder.() -> Unit)
            }
            20 -> {
                arg as PopUpToBuilder
                // Inclusive pops the named destination itself as well as everything above it.
                arg.inclusive = true
            }
            21 -> {
                arg as NavOptionsBuilder
                // Same as case 19 with a different destination id, paired with case 22.
                arg.popUpTo(2131362036, DetailLambda(22) as PopUpToBuilder.() -> Unit)
            }
            22 -> {
                arg as PopUpToBuilder
                arg.inclusive = true
            }
            23 -> {
                arg as CancellationReason
                return arg.key
            }
            24 -> {
                arg as WorkoutInfoItem
                return arg.key
            }
            25 -> {
                arg as NavDestination
                // Plain id comparison, so a destination with any other id gives false.
                return arg.id == 2131362354
            }
            26 -> {
                // Nullable cast, so a null goal passes through and yields null instead of
                // throwing.
                arg as ProgressHistoryDailyGoal?
                return arg?.date
            }
            27 -> {
                arg as NavGraphBuilder
                // All four providers add destinations to the same builder, one after another in
                // this order.
                with(InnerOnBoardingDestinationsProvider) { arg.addDestinations() }
                with(OnBoardingDestinationsProvider) { arg.addDestinations() }
                with(UnlockPaymentDestinationsProvider) { arg.addDestinations() }
                with(GuidesPaymentDestinationsProvider) { arg.addDestinations() }
            }
            28 -> {
                arg as Int
            }
            else -> {
                arg as BadHabits
            }
        }
        // Reached by every branch that does not return earlier, including those that only cast.
        return Unit
    }
}
