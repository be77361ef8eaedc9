/*
 * Builds the inner onboarding part of the navigation graph. Each InnerOnBoardingTestaniaFlowScreen
 * entry is matched by its ordinal to one of the file-level lambdas. That entry and lambda are then
 * registered on the NavGraphBuilder, either as a composable or as a bottom sheet. Most lambdas
 * ignore the back stack entry and only draw their screen. The discount sheet is the one exception:
 * it reads an Int "discount" argument that is declared when it is registered.
 */
package tech.torravel.walkfit.ui.onboarding.navigation.destinations

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import tech.torravel.walkfit.models.testania.testania_screen.onboarding.inner.InnerOnBoardingTestaniaFlowScreen
import tech.torravel.walkfit.ui.onboarding.email.input.ObEmailInputScreen
import tech.torravel.walkfit.ui.onboarding.email.input.ObEmailInputV2Screen
import tech.torravel.walkfit.ui.onboarding.email.start.ObEmailStartScreen
import tech.torravel.walkfit.ui.onboarding.email.subscription.ObEmailSubscriptionScreen
import tech.torravel.walkfit.ui.onboarding.occasion.ObOccasionDateScreen
import tech.torravel.walkfit.ui.onboarding.occasion.result.ObOccasionResultScreen
import tech.torravel.walkfit.ui.payment.guides.discount.GuidesADiscountBottomSheet
import tech.torravel.walkfit.ui.payment.guides.email.GuidesEmailScreen

/**
 * The entry parameter is unused here, as in most lambdas below; it exists because
 * composable(screen, ...) takes a lambda of this shape.
 */
internal val guidesEmailScreenLambda: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
    { GuidesEmailScreen() }

internal val obEmailStartScreenLambda: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
    { ObEmailStartScreen() }

internal val obEmailInputScreenLambda: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
    { ObEmailInputScreen() }

internal val obEmailSubscriptionScreenLambda: @Composable (AnimatedVisibilityScope.(NavBackStackEntry) -> Unit) =
    { ObEmailSubscriptionScreen() }

internal val obEmailInputV2ScreenLambda: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
    { ObEmailInputV2Screen() }

/**
 * Uses ColumnScope instead of AnimatedVisibilityScope, which matches what bottomSheet takes. It
 * throws IllegalStateException when the entry has no arguments bundle. If the bundle lacks the
 * key, getInt returns 0.
 */
internal val guidesADiscountBottomSheetLambda: @Composable (ColumnScope.(NavBackStackEntry) -> Unit) =
    { entry ->
        val discount = entry.arguments?.getInt("discount") ?: error("Can't retrieve discount from arguments")
        GuidesADiscountBottomSheet(discount)
    }

internal val obOccasionDateScreenLambda: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
    { ObOccasionDateScreen() }

internal val obOccasionResultScreenLambda: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
    { ObOccasionResultScreen() }

/**
 * Registers the inner onboarding screens, which the flow only reaches at runtime.
 */
data object InnerOnBoardingDestinationsProvider : BaseOnBoardingDestinationsProvider() {

    // Registers a destination for every inner onboarding screen; the discount screen is shown as a bottom sheet.
    override fun NavGraphBuilder.addDestinations() {
        // Every entry gets exactly one registration, and an ordinal with no branch reaches else
        // and throws.
        for (screen in InnerOnBoardingTestaniaFlowScreen.entries) {
            // Matching is by ordinal, so reordering or inserting enum entries changes which screen
            // each destination shows; the order of branches does not matter.
            when (screen.ordinal) {
                0 -> composable(screen, guidesEmailScreenLambda)
                4 -> composable(screen, obEmailStartScreenLambda)
                1 -> composable(screen, obEmailInputScreenLambda)
                3 -> composable(screen, obEmailSubscriptionScreenLambda)
                2 -> composable(screen, obEmailInputV2ScreenLambda)
                // The argument is declared as IntType so that, for example, a discount of 30 in
                // the route reaches GuidesADiscountBottomSheet(30).
                5 -> bottomSheet(
                    screen,
                    listOf(navArgument("discount") { type = NavType.IntType }),
                    guidesADiscountBottomSheetLambda
                )
                6 -> composable(screen, obOccasionDateScreenLambda)
                7 -> composable(screen, obOccasionResultScreenLambda)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
