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

import tech.torravel.fitapps_compose_core.extensions.constrainEdge
import tech.torravel.walkfit.common.models.user.enums.BadHabits
import tech.torravel.walkfit.features.workout_plan.ui.list.model.ListItem
import tech.torravel.walkfit.features.workout_plan.ui.list.model.PlansListEvent
import tech.torravel.walkfit.features.workout_plan.ui.list.model.PlansListState
import tech.torravel.walkfit.features.workout_plan.ui.list.model.TrainingPlanItem
import tech.torravel.walkfit.features.workout_plan.ui.program.models.ProgramItems
import tech.torravel.walkfit.models.challenges.ChallengeType
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal
import tech.torravel.walkfit.models.remote_configs.RemoteConfigs
import tech.torravel.walkfit.models.testania.testania_screen.onboarding.OnBoardingTestaniaFlowScreen
import tech.torravel.walkfit.ui.bottom_navigation.model.BottomNavigationTab
import tech.torravel.walkfit.ui.cancellation.models.CancellationReason
import tech.torravel.walkfit.ui.onboarding.navigation.destinations.`ComposableSingletons$OnBoardingDestinationsProviderKt`
import tech.torravel.walkfit.ui.onboarding.navigation.destinations.GuidesPaymentDestinationsProvider
import tech.torravel.walkfit.ui.onboarding.navigation.destinations.InnerOnBoardingDestinationsProvider
import tech.torravel.walkfit.ui.onboarding.navigation.destinations.OnBoardingDestinationsProvider
import tech.torravel.walkfit.ui.onboarding.navigation.destinations.UnlockPaymentDestinationsProvider
import tech.torravel.walkfit.ui.workout_tracker.adapter.details.WorkoutInfoItem

/**
 * Each id selects a separate function with its own expected argument type. A mismatched argument
 * throws ClassCastException at the cast. Branches without an explicit return yield Unit from the
 * end of invoke.
 */
class DetailLambda(val id: Int) : Function1<Any?, Any?> {
    /**
     * This is needed for the casts of DetailLambda instances to PopUpToBuilder.() -> Unit in cases
     * 19 and 21, which the compiler cannot check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Ids above 28 and negative ids all fall through to the else branch, which expects a
        // BadHabits argument.
        when (id) {
            // Cases 0 and 10 apply the same constraints. Case 9 differs only in the offset -16 and
            // Visibility.c.
            0 -> {
                arg as ConstrainScope
                arg.constrainEdge(arg.c, -24)
                arg.h(Dimension.a())
                arg.f(Dimension.a())
                arg.g(Visibility.b)
            }
            1 -> {
                arg as PlansListEvent
            }
            2 -> {
                arg as TrainingPlanItem
                // The key is the wrapped plan's id, not anything on the item itself, so two items
                // holding the same plan give the same key.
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
                // Cases 5, 6 and 7 differ only in the state passed to withState. Its result is
                // returned, not stored here.
                return arg.withState(PlansListState.State.Loading)
            }
            6 -> {
                arg as PlansListState
                return arg.withState(PlansListState.State.NetworkError)
            }
            7 -> {
                arg as PlansListState
                return arg.withState(PlansListState.State.ContentError)
            }
            8 -> {
                arg as ProgramItems
                return arg.key
            }
            9 -> {
                arg as ConstrainScope
                arg.constrainEdge(arg.c, -16)
                arg.h(Dimension.a())
                arg.f(Dimension.a())
                arg.g(Visibility.c)
            }
            10 -> {
                arg as ConstrainScope
                arg.constrainEdge(arg.c, -24)
                arg.h(Dimension.a())
                arg.f(Dimension.a())
                arg.g(Visibility.b)
            }
            11 -> {
                arg as LocalDateTime
                // From the start of January 1st to the end of the last day of January of the given year
                val start = arg.with(Month.JANUARY).withDayOfMonth(1).with(LocalTime.MIN)
                // January always has 31 days, so end is day 31 at 23:59:59.999999999. Any time in
                // year Y maps to Y-01-01T00:00 through Y-01-31T23:59:59.999999999, whatever the
                // input month.
                val end = start.withDayOfMonth(start.toLocalDate().lengthOfMonth()).with(LocalTime.MAX)
                return Pair(start, end)
            }
            12 -> {
                arg as LocalDateTime
                return ChallengeType.Weekly.dateRange(arg)
            }
            13 -> {
                arg as RemoteConfigs
                return arg.cancelFlowType
            }
            14 -> {
                arg as NamedNavArgument
                // This is a Navigation route path placeholder: an argument named planId gives
                // "{planId}".
                return "{${arg.name}}"
            }
            15 -> {
                arg as NamedNavArgument
                // This is the query form: an argument named planId gives "planId={planId}", so the
                // value is read from the query parameter of the same name.
                return "${arg.name}={${arg.name}}"
            }
            16 -> {
                arg as FirebaseRemoteConfigSettings.Builder
                arg.a(0L)
            }
            17 -> {
                arg as Integration
                // Returns true only for instances of these three Sentry integration types or their
                // subclasses. Any other Integration gives false.
                return arg is ActivityLifecycleIntegration || arg is FragmentLifecycleIntegration || arg is UserInteractionIntegration
            }
            18 -> {
                val intValue = arg as Int
                // Returns null when no tab has this id. If several tabs share it, the first in
                // declaration order wins.
                return BottomNavigationTab.values().firstOrNull { tab ->
                    tab.id == intValue
                }
            }
            19 -> {
                arg as NavOptionsBuilder
                // The builder block is case 20 of this class, and case 21 pairs with 22 the same
                // way. Renumbering cases must keep these pairs matched.
                arg.popUpTo(2131362035, DetailLambda(20) as PopUpToBuilder.() -> Unit)
            }
            20 -> {
                arg as PopUpToBuilder
                arg.a = true
            }
            21 -> {
                arg as NavOptionsBuilder
                arg.popUpTo(2131362036, DetailLambda(22) as PopUpToBuilder.() -> Unit)
            }
            22 -> {
                arg as PopUpToBuilder
                arg.a = true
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
                // This is a plain id equality check. Any other destination, including a graph that
                // contains this one, gives false.
                return arg.id == 2131362354
            }
            26 -> {
                // A null goal returns null instead of throwing, because the cast is to the
                // nullable type.
                arg as ProgressHistoryDailyGoal?
                return arg?.date
            }
            27 -> {
                arg as NavGraphBuilder
                // Inner destinations are registered first, then one destination per flow screen,
                // and the two payment providers last.
                InnerOnBoardingDestinationsProvider.addDestinations(arg)
                val provider = OnBoardingDestinationsProvider
                // Every enum entry is registered, each with its own content lambda. A new entry
                // needs its own branch here, since a when over an enum subject must be exhaustive.
                OnBoardingTestaniaFlowScreen.entries.forEach {
                    when (it) {
                        OnBoardingTestaniaFlowScreen.GENDER_A_NEW -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_1)
                        OnBoardingTestaniaFlowScreen.GOALS_A_NEW -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_2)
                        OnBoardingTestaniaFlowScreen.ACTUAL_BODY_TYPE_G_NEW -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_3)
                        OnBoardingTestaniaFlowScreen.TARGET_BODY_G_NEW -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_4)
                        OnBoardingTestaniaFlowScreen.TARGET_ZONES_G_NEW -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_5)
                        OnBoardingTestaniaFlowScreen.AGE_D_NEW -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_6)
                        OnBoardingTestaniaFlowScreen.STEP_GOAL_A_NEW -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_7)
                        OnBoardingTestaniaFlowScreen.BAD_HABITS_NEW -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_8)
                        OnBoardingTestaniaFlowScreen.CREATING_NEW -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_9)
                        OnBoardingTestaniaFlowScreen.CREATING_C -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_10)
                        OnBoardingTestaniaFlowScreen.CREATING_D -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_11)
                        OnBoardingTestaniaFlowScreen.PLAN_G_NEW -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_12)
                        OnBoardingTestaniaFlowScreen.NAME_A_NEW -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_13)
                        OnBoardingTestaniaFlowScreen.FITNESS_LEVEL_NEW -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_14)
                        OnBoardingTestaniaFlowScreen.FITNESS_LEVEL_A_Q2_NEW -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_15)
                        OnBoardingTestaniaFlowScreen.FITNESS_LEVEL_A_Q4_NEW -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_16)
                        OnBoardingTestaniaFlowScreen.HEIGHT_D_NEW -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_17)
                        OnBoardingTestaniaFlowScreen.WEIGHT_D_NEW -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_18)
                        OnBoardingTestaniaFlowScreen.FORTUNATELY_NEW -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_19)
                        OnBoardingTestaniaFlowScreen.UNFORTUNATELY_NEW -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_20)
                        OnBoardingTestaniaFlowScreen.TARGET_WEIGHT_D_NEW -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_21)
                        OnBoardingTestaniaFlowScreen.HAPPY_WEIGHT_NEW -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_22)
                        OnBoardingTestaniaFlowScreen.MEALS_NEW -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_23)
                        OnBoardingTestaniaFlowScreen.SLEEP_NEW -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_24)
                        OnBoardingTestaniaFlowScreen.WATER_NEW -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_25)
                        OnBoardingTestaniaFlowScreen.BENEFITS_PROGRESS -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_26)
                        OnBoardingTestaniaFlowScreen.BENEFITS_AUDIO -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_27)
                        OnBoardingTestaniaFlowScreen.BENEFITS_GPS -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_28)
                        OnBoardingTestaniaFlowScreen.BENEFITS_BMI -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_29)
                        OnBoardingTestaniaFlowScreen.FEEDBACK -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_30)
                        OnBoardingTestaniaFlowScreen.TAGS -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_31)
                        OnBoardingTestaniaFlowScreen.BAD_HABITS_A -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_32)
                        OnBoardingTestaniaFlowScreen.BODY_TYPE_FEEDBACK -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_33)
                        OnBoardingTestaniaFlowScreen.SOCIAL_PROOF_G -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_34)
                        OnBoardingTestaniaFlowScreen.SOCIAL_PROOF_F -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_35)
                        OnBoardingTestaniaFlowScreen.SOCIAL_PROOF_H -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_36)
                        OnBoardingTestaniaFlowScreen.OCCASION -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_37)
                        OnBoardingTestaniaFlowScreen.POLICY_CONSENT -> provider.addComposableDestination(it, arg, `ComposableSingletons$OnBoardingDestinationsProviderKt`.lambda_38)
                    }
                }

                UnlockPaymentDestinationsProvider.addPaymentDestinations(arg)

                GuidesPaymentDestinationsProvider.addPaymentDestinations(arg)
            }
            28 -> {
                arg as Int
            }
            else -> {
                arg as BadHabits
            }
        }
        return Unit
    }
}
