/*
 * Renders a tappable card for one workout program: an optional section heading, then a surface
 * holding a cropped cover image, the program name, a progress bar and a completed-of-total
 * caption, with a premium badge laid over the top-end corner. Progress is derived from the two
 * counts and cached until either changes. Text styles and the bar color come from app-specific
 * theme extras read through two private helpers, which throw when the surrounding theme has not
 * provided them, so the card must sit inside a theme that supplies them.
 */
package tech.torravel.walkfit.features.workout.plans.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.ProvideAppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.utils.imageRequest
import tech.torravel.walkfit.core_compose.extensions.withShape

/**
 * Shows completedCount and totalCount as given in the caption, while the bar uses their clamped
 * ratio; onClick fires for a tap anywhere on the card surface.
 */
@Composable
fun WorkoutProgramCard(
    programName: String,
    completedCount: Int,
    totalCount: Int,
    imageUrl: String,
    isPremium: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showTitle: Boolean = true,
) {
    Column(modifier = modifier) {
        if (showTitle) {
            Text(
                text = stringResource(R.string.workout_program_title),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                style = walkTypography().sectionTitle,
            )
        }
        // The 12dp top gap exists only under the heading, so with showTitle false the surface
        // starts flush with the column's top edge.
        Surface(
            modifier = Modifier
                .padding(top = if (showTitle) 12.dp else 0.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .withShape(MaterialTheme.shapes.large),
        ) {
            // Clickable sits on the Box that wraps both the content column and the badge, so taps
            // on the image, text, bar or badge all reach onClick.
            Box(
                modifier = Modifier.clickable(onClick = onClick)
            ) {
                // Inside the Box the column is laid out first, and the badge declared after it is
                // drawn above it.
                Column(modifier = Modifier) {
                    // The 4:3 aspect ratio fixes the image height from the card width, and Crop
                    // fills that box by trimming whatever overflows; the null description marks
                    // the image as decorative.
                    AsyncImage(
                        model = imageRequest(imageUrl),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().aspectRatio(4f / 3f),
                        contentScale = ContentScale.Crop,
                    )
                    Text(
                        text = programName,
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth(),
                        style = walkTypography().cardTitle,
                    )
                    // Keyed on both counts so the ratio is recomputed only when one changes; e.g.
                    // 3 of 10 gives 0.3, while 12 of 10 gives 1.2 and is clamped to 1.
                    val progressToDraw = remember(totalCount, completedCount) {
                        if (totalCount == 0) 0f else (completedCount.toFloat() / totalCount).coerceIn(0f, 1f)
                    }
                    LinearProgressIndicator(
                        progress = progressToDraw,
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .padding(horizontal = 20.dp)
                            .height(6.dp)
                            .fillMaxWidth(),
                        color = walkColors().progressIndicator,
                    )
                    ProvideAppContentAlpha {
                        // The caption string is formatted with the raw counts, and a single line
                        // with ellipsis keeps long translations from growing the card.
                        Text(
                            text = stringResource(R.string.challenge_preview_workouts_progress, completedCount, totalCount),
                            modifier = Modifier
                                .padding(top = 12.dp, bottom = 16.dp)
                                .padding(horizontal = 20.dp)
                                .fillMaxWidth(),
                            style = walkTypography().caption,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
                if (isPremium) {
                    // Color.Unspecified skips tinting, so the drawable keeps its own colors
                    // instead of taking the current content color.
                    Icon(
                        painter = painterResource(R.drawable.ic_premium_24),
                        contentDescription = null,
                        modifier = Modifier.padding(12.dp).align(Alignment.TopEnd),
                        tint = Color.Unspecified,
                    )
                }
            }
        }
    }
}

// Reads the app's extra typography provided by the theme, failing if it is missing or of another type.
@Composable
private inline fun walkTypography(): WalkExtraTypography {
    MaterialTheme.typography
    // A safe cast turns a provided value of another typography type into null, which then falls
    // through to the exception along with a missing one.
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}

// Reads the app's extra colors provided by the theme, failing if they are missing or of another type.
@Composable
private inline fun walkColors(): WalkExtraColors {
    MaterialTheme.colors
    // Like the typography helper, a value of any other colors type is treated the same as none and
    // raises the exception.
    return LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}

/**
 * Exercises the premium badge and a partly filled bar: 3 completed of 10 draws the bar at 0.3.
 */
@Preview
@Composable
private fun WorkoutProgramCardPreview() {
    ThemedSurface {
        WorkoutProgramCard(
            programName = "Program name",
            completedCount = 3,
            totalCount = 10,
            imageUrl = "",
            isPremium = true,
            onClick = {},
        )
    }
}
