/*
 * Maps each product tour page type to a localized title or subtitle string and draws it as Text in
 * a style from the app's extra typography. Both are stored as composable function values, so a
 * Crossfade can take them directly as content for whichever page type it is drawing. Each one
 * looks up WalkExtraTypography from LocalExtraTypography on every call and throws if the theme
 * provides another type or none.
 */
package tech.torravel.walkfit.features.product_tour.components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.product_tour.model.ProductTourPageType

/**
 * The when lists every page type with no else branch, so a new page type won't compile until it
 * gets a title here. The cast throws IllegalStateException when the surrounding theme supplies a
 * different extra typography.
 */
internal val pageTypeTitle: @Composable (ProductTourPageType) -> Unit = { type ->
    val strResId: Int = when (type) {
        ProductTourPageType.DiscoverWalkFit -> R.string.tour_discover_title
        ProductTourPageType.DailyGoals -> R.string.tour_daily_goals_title
        ProductTourPageType.Streaks -> R.string.tour_streaks_title
        ProductTourPageType.WorkoutProgramCard -> R.string.tour_workout_program_title
        ProductTourPageType.GuidedWorkouts -> R.string.tour_guided_workout_title
    }

    val text = stringResource(id = strResId)
    MaterialTheme.typography
    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = text,
        style = extraTypography.pageTitle
    )
}

/**
 * This does the same lookup as the title but for subtitles. minLines = 4 keeps at least four lines
 * of height, so the header stays the same size on pages whose subtitles are shorter.
 */
internal val pageTypeSubtitle: @Composable (ProductTourPageType) -> Unit = { type ->
    val strResId: Int = when (type) {
        ProductTourPageType.DiscoverWalkFit -> R.string.tour_discover_subtitle
        ProductTourPageType.DailyGoals -> R.string.tour_daily_goals_subtitle
        ProductTourPageType.Streaks -> R.string.tour_streaks_subtitle
        ProductTourPageType.WorkoutProgramCard -> R.string.tour_workout_program_subtitle
        ProductTourPageType.GuidedWorkouts -> R.string.tour_guided_workout_subtitle
    }

    val text = stringResource(id = strResId)
    MaterialTheme.typography
    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = text,
        minLines = 4,
        style = extraTypography.pageDescription
    )
}
