/*
 * Maps each product tour page type to the composable that draws its illustration, stored in a
 * top-level lambda value so screens can take it as a parameter and invoke it with the current
 * page's type while composing.
 */
package tech.torravel.walkfit.features.product_tour

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.features.product_tour.components.image.DailyGoalsPage
import tech.torravel.walkfit.features.product_tour.components.image.DiscoverWalkFitPage
import tech.torravel.walkfit.features.product_tour.components.image.GuidedWorkoutsPage
import tech.torravel.walkfit.features.product_tour.components.image.StreaksPage
import tech.torravel.walkfit.features.product_tour.components.image.WorkoutProgramCardPage
import tech.torravel.walkfit.features.product_tour.model.ProductTourPageType

// Picks the illustration shown for each product tour page.
val pageImageLambda: @Composable (ProductTourPageType) -> Unit = { pageType: ProductTourPageType ->
    when (pageType) {
        // Each branch calls a single page composable with no arguments, so the drawn illustration
        // depends only on the page type; any new page type needs its own branch here.
        ProductTourPageType.DiscoverWalkFit -> {
            DiscoverWalkFitPage()
        }

        ProductTourPageType.Streaks -> {
            StreaksPage()
        }

        ProductTourPageType.DailyGoals -> {
            DailyGoalsPage()
        }

        ProductTourPageType.WorkoutProgramCard -> {
            WorkoutProgramCardPage()
        }

        ProductTourPageType.GuidedWorkouts -> {
            GuidedWorkoutsPage()
        }
    }
}
