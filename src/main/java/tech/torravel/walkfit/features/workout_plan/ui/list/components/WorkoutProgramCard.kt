/*
 * Draws a workout-program card: an optional heading above a shadowed surface whose content is one
 * clickable area holding a cover image, the program name, a progress bar and a one-line count
 * caption. The bar's fraction is derived from completed and total and cached until either changes.
 * Fonts and colours come from theme-specific extras reached through the private extension getters
 * at the end of the file. Those getters throw when the theme does not supply the matching extras,
 * so the card must be composed inside such a theme.
 */
package tech.torravel.walkfit.features.workout_plan.ui.list.components

import tech.torravel.walkfit.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Colors
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.utils.rememberImageRequest
import tech.torravel.walkfit.core_compose.extensions.applyShadow

/**
 * The caption receives completed and total unclamped, while the bar is clamped, so 12 of 10 draws
 * a full bar but the caption still gets 12 and 10.
 */
@Composable
fun WorkoutProgramCard(
    programName: String,
    completed: Int,
    total: Int,
    imageUrl: String?,
    onClick: () -> Unit,
    modifier: Modifier,
    showTitle: Boolean = true
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (showTitle) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.your_workout_program),
                style = MaterialTheme.typography.walkExtra.tsSemibold16,
            )
        }
        // The top gap is applied only when the heading is shown, so without it the surface starts
        // flush with the column's top.
        Surface(
            modifier = Modifier
                .padding(top = if (showTitle) 12.dp else 0.dp)
                .fillMaxWidth()
                .applyShadow(MaterialTheme.shapes.large),
        ) {
            // The click handler sits on a Box that wraps the whole inner column, so tapping the
            // image, name, bar or caption all trigger onClick.
            Box(
                modifier = Modifier.clickable {
                    onClick()
                }
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A ratio of 1/0.75 (about 1.33) makes height three quarters of width, so a
                    // 300dp-wide card gets a 225dp-tall image. Crop fills that box and trims any
                    // overflow. The null description marks the image as decorative for
                    // accessibility.
                    AsyncImage(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1 / 0.75f),
                        model = rememberImageRequest(imageUrl),
                        contentDescription = null,
                        contentScale = ContentScale.Crop
                    )
                    Text(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth(),
                        text = programName,
                        style = MaterialTheme.typography.walkExtra.cardTitle,
                    )
                    // Keyed on both counts, so the fraction is recomputed only when one of them
                    // changes. A zero total yields 0f instead of dividing by zero. 3 of 4 gives
                    // 0.75, 5 of 4 gives 1.25 clamped to 1, and a negative completed count clamps
                    // to 0.
                    val progress = remember(total, completed) {
                        if (total == 0) 0f else (completed / total.toFloat()).coerceIn(0f, 1f)
                    }
                    LinearProgressIndicator(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .padding(horizontal = 20.dp)
                            .height(6.dp)
                            .fillMaxWidth(),
                        progress = progress,
                        color = MaterialTheme.colors.walkExtra.progressFill,
                    )
                    MediumContentAlphaProvider {
                        // Limited to one line, so a long localized caption is cut off with an
                        // ellipsis instead of growing the card.
                        Text(
                            modifier = Modifier
                                .padding(top = 12.dp, bottom = 16.dp)
                                .padding(horizontal = 20.dp)
                                .fillMaxWidth(),
                            text = stringResource(R.string.auc_you_have_completed, completed, total),
                            style = MaterialTheme.typography.walkExtra.tsMedium14,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
        }
    }
}

// The app theme must provide its own extra typography; anything else is a setup error.
private val Typography.walkExtra: WalkExtraTypography
    /**
     * The safe cast gives null both when nothing is provided and when another extras type is, and
     * either case reaches the throw. Reading a composition local makes this getter usable only
     * during composition.
     */
    @Composable
    get() = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of " + WalkExtraTypography::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )

// The app theme must provide its own extra colors; anything else is a setup error.
private val Colors.walkExtra: WalkExtraColors
    /**
     * Works like the typography getter, and here it supplies the progress bar's fill colour.
     */
    @Composable
    get() = LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of " + WalkExtraColors::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )
