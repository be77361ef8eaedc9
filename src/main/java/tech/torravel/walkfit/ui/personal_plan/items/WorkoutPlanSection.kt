/*
 * Renders a tappable workout-plan card: a section title above an image-backed surface that shows
 * the total day count and the plan title. When completed days are known, the card also shows a
 * "completed/total" label and an animated progress bar. Each text and the bar read the extra
 * typography or colors from composition locals and cast them to the Walk variants, throwing if the
 * surrounding theme provides anything else, so the card must be hosted inside such a theme, as the
 * previews do with ThemedSurface. Tapping the card calls onClick without a ripple.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.walkfit.weightloss.steptracker.pedometer.R

import tech.torravel.fitapps_compose_core.extensions.clickableNoRipple
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.utils.toCoilImage
import tech.torravel.walkfit.core_compose.extensions.withShape

/**
 * Stateless apart from the progress animation: everything shown comes from data, and the only
 * output is the onClick callback.
 */
@Composable
fun WorkoutPlanSection(
    data: PersonalGoalsItems.Old.WorkoutPlanData,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        MaterialTheme.typography
        // The safe cast turns a missing or differently typed theme extension into an immediate
        // IllegalStateException rather than a null style; the same lookup repeats below for each
        // nested text and for the colors.
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = stringResource(id = R.string.welcome_daily_workout_plan_title),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            style = typography.title,
        )

        // Modifier order matters here: aspectRatio sizes the whole box including padding, the
        // click area covers only the region inside the padding, and withShape shapes that same
        // inner region.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.9047619f)
                .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                .clickableNoRipple(onClick = onClick)
                .withShape(MaterialTheme.shapes.large)
        ) {
            // Surface stacks its children, so the image fills the card and the Column below is
            // drawn over it; the null content description marks the image as decorative.
            AsyncImage(
                model = data.image.toCoilImage(withPlaceHolder = false),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )

            Column {
                AppContentAlpha {
                    MaterialTheme.typography
                    val daysTypography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    // The day-count string resource is formatted with totalDays, so a 28-day plan
                    // always shows 28 here whether or not progress is known.
                    Text(
                        text = stringResource(
                            R.string.welcome_daily_workout_plan_days,
                            data.totalDays
                        ),
                        modifier = Modifier
                            .padding(start = 20.dp, top = 16.dp, end = 20.dp)
                            .fillMaxWidth(),
                        style = daysTypography.caption
                    )
                }

                MaterialTheme.typography
                val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                // The 0.65 width fraction keeps the title to the left part of the card and wraps
                // longer titles.
                Text(
                    text = data.title,
                    modifier = Modifier
                        .padding(start = 20.dp, top = 14.dp, end = 20.dp)
                        .fillMaxWidth(fraction = 0.65f),
                    style = titleTypography.headline
                )

                val completed = data.completedDays
                // A null completedDays hides both the progress label and the bar, leaving only the
                // days caption and the title, as in the first preview.
                if (completed != null) {
                    // Float division gives the fraction shown by the bar, e.g. 5 of 28 days gives
                    // about 0.179. A totalDays of zero yields a non-finite value.
                    val progress = completed / data.totalDays.toFloat()
                    // The first composition starts at the target value; later changes to progress
                    // animate from the previous value.
                    val progressAnimated by animateFloatAsState(progress, label = "old item workout linear progress")

                    // Keyed on both counts, so the string is rebuilt only when either changes; 5
                    // and 28 produce "5/28".
                    val progressText = remember(completed, data.totalDays) {
                        "$completed/${data.totalDays}"
                    }

                    AppContentAlpha {
                        MaterialTheme.typography
                        val progressTypography = LocalExtraTypography.current as? WalkExtraTypography
                            ?: throw IllegalStateException(
                                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        Text(
                            text = progressText,
                            modifier = Modifier
                                .padding(start = 20.dp, top = 12.dp, end = 20.dp)
                                .fillMaxWidth(fraction = 0.65f),
                            style = progressTypography.caption
                        )
                    }

                    MaterialTheme.colors
                    val extraColors = LocalExtraColors.current as? WalkExtraColors
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    // Draws the animated fraction rather than the raw one, so the bar moves
                    // smoothly when completedDays changes while the text label updates at once.
                    LinearProgressIndicator(
                        progress = progressAnimated,
                        color = extraColors.progressIndicator,
                        modifier = Modifier
                            .padding(start = 20.dp, top = 4.dp, end = 20.dp, bottom = 16.dp)
                            .height(6.dp)
                            .fillMaxWidth()
                    )
                }
            }
        }
    }
}

/**
 * Previews the plan state: no completed days, so no progress row.
 */
@Preview
@Composable
private fun WorkoutPlanSectionPreview() {
    ThemedSurface {
        WorkoutPlanSection(
            data = PersonalGoalsItems.Old.WorkoutPlanData("Walking plan", "", 28, null),
            onClick = {}
        )
    }
}

/**
 * Previews the program state: 5 of 28 days completed, showing the label and the bar.
 */
@Preview
@Composable
private fun WorkoutProgramSectionPreview() {
    ThemedSurface {
        WorkoutPlanSection(
            data = PersonalGoalsItems.Old.WorkoutPlanData("Walking program", "", 28, 5),
            onClick = {}
        )
    }
}
