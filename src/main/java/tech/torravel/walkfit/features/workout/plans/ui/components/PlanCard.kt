/*
 * Draws a tappable training-plan card: a cover image over a fixed-height text area with the plan
 * title and a workout count, plus a premium badge when the plan is locked. PlanCard reads
 * everything from one TrainingPlanItem, takes the cover path from data.plan, the count from
 * data.workouts and the badge flag from isLocked, and only reports taps through onClick. Both text
 * styles come from LocalExtraTypography, so the card must be composed inside a theme that provides
 * WalkExtraTypography. The private preview renders it at 200dp wide inside ThemedSurface.
 */
package tech.torravel.walkfit.features.workout.plans.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.utils.rememberImageRequest
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.core_compose.extensions.clip
import tech.torravel.walkfit.features.workout.plans.ui.plans.model.TrainingPlanItem
import com.walkfit.weightloss.steptracker.pedometer.R

/**
 * The caller owns sizing through modifier. Nothing is kept between recompositions, so the card
 * always reflects the item it is given.
 */
@Composable
fun PlanCard(
    data: TrainingPlanItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clipping the Surface to the small shape trims the square corners of the cover image and
    // keeps the click ripple inside the rounded outline.
    Surface(
        modifier = modifier.clip(MaterialTheme.shapes.small),
    ) {
        // The Box lets the lock icon be drawn over the image and text. The whole card area, badge
        // included, is one click target.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick),
            contentAlignment = Alignment.TopStart,
        ) {
            Column {
                // The image height follows from the width and the aspect ratio: at the preview's
                // 200dp width it is 200 / 1.3194444, about 151.6dp.
                AsyncImage(
                    model = rememberImageRequest(data.plan.coverFilePath),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.3194444f),
                )

                // fillMaxWidth runs first, so size(96.dp) can only fix the height. The result is a
                // full-width, 96dp-tall text block, with the title and count centred vertically
                // inside it.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .size(96.dp),
                    verticalArrangement = Arrangement.Center,
                ) {
                    // If the theme provides no WalkExtraTypography, the cast yields null and
                    // error() throws during composition instead of falling back to another style.
                    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

                    // Long titles wrap to at most two lines and are then cut with an ellipsis, so
                    // the fixed 96dp block keeps its height.
                    Text(
                        text = data.plan.title,
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        style = extraTypography.cardTitle,
                        maxLines = 2,
                    )

                    // The workout count is composed inside AppContentAlpha, so it is shown with a
                    // different content emphasis from the title. The typography check is repeated
                    // inside this lambda.
                    AppContentAlpha(
                        content = {
                            val subtitleTypography = LocalExtraTypography.current as? WalkExtraTypography
                                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

                            Text(
                                text = pluralStringResource(
                                    id = R.plurals.workout_program_workouts,
                                    count = data.workouts.size,
                                    data.workouts.size,
                                ),
                                modifier = Modifier
                                    .padding(top = 4.dp)
                                    .padding(horizontal = 20.dp)
                                    .fillMaxWidth(),
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                style = subtitleTypography.cardCaption,
                                maxLines = 1,
                            )
                        },
                    )
                }
            }

            // The icon is declared after the Column, so it is drawn on top of the cover at the
            // top-right corner. Color.Unspecified keeps the drawable's own colours instead of
            // tinting it.
            if (data.isLocked) {
                Icon(
                    modifier = Modifier
                        .padding(12.dp)
                        .align(Alignment.TopEnd),
                    painter = painterResource(id = R.drawable.ic_premium_24),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            }
        }
    }
}

@Preview(name = "PlanCard")
@Composable
private fun NewPlanCardPreview() {
    // ThemedSurface supplies the theme that the typography lookups in PlanCard need; without it
    // the preview would throw.
    ThemedSurface {
        Column(
            modifier = Modifier.width(200.dp),
        ) {
            // With an empty workouts list, pluralStringResource receives 0 as both the count and
            // the format argument, so the preview shows the zero form of the workout caption.
            PlanCard(
                data = TrainingPlanItem(
                    plan = TrainingPlanDto(
                        id = 0,
                        sortOrder = 0,
                        isActive = false,
                        status = "",
                        title = "Unique workout plan",
                        coverFilePath = "",
                        bgFilePath = "",
                    ),
                    workouts = listOf(),
                    stat = TrainingPlanStat.DEFAULT,
                    progress = TrainingPlanProgress.DEFAULT,
                    isLocked = false,
                ),
                onClick = {},
            )
        }
    }
}
