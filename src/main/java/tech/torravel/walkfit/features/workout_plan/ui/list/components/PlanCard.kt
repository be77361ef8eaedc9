/*
 * Renders one training plan as a tappable card, with a cropped preview image on top and, below it,
 * a fixed-height block holding the plan name and a pluralized count of its workouts. Data flows
 * from the TrainingPlanItem into the image request and the two Text elements, and taps anywhere on
 * the card go to the caller's onClick. Both texts take their styles from LocalExtraTypography,
 * which must hold a WalkExtraTypography or composition throws.
 */
package tech.torravel.walkfit.features.workout_plan.ui.list.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.utils.rememberImageRequest
import tech.torravel.walkfit.core_compose.extensions.applyShadow
import tech.torravel.walkfit.features.workout_plan.ui.list.model.TrainingPlanItem

/**
 * The caller's modifier is applied only to the outer Surface, while the inner elements build fresh
 * Modifier chains.
 */
@Composable
fun PlanCard(
    data: TrainingPlanItem,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Surface(modifier = modifier.applyShadow(MaterialTheme.shapes.large)) {
        // The clickable Box fills the Surface, so a tap on either the image or the text area
        // invokes onClick.
        Box(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
            Column {
                // With a null contentDescription, accessibility services pass over the image. Crop
                // fills the box and trims the overflow, and the height is the width divided by
                // 1.3194444, so a 360dp width gives about 272.8dp.
                AsyncImage(
                    model = rememberImageRequest(data.plan.preview),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().aspectRatio(1.3194444f),
                    contentScale = ContentScale.Crop,
                )
                // The fixed 96dp height with centered content keeps every card the same height
                // whether the title wraps to one line or two.
                Column(
                    modifier = Modifier.fillMaxWidth().height(96.dp),
                    verticalArrangement = Arrangement.Center,
                ) {
                    // The safe cast turns any other typography type into an IllegalStateException,
                    // so the card must be placed under a theme that provides WalkExtraTypography.
                    val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of " + WalkExtraTypography::class.simpleName +
                                " provided. Check your ExtendedMaterialTheme declaration"
                        )
                    Text(
                        text = data.plan.name,
                        modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = titleTypography.title,
                    )
                    MediumContentAlphaProvider {
                        val workoutsCount = data.workouts.size
                        // The count is passed twice, once to pick the plural form for the locale
                        // and once as the format argument.
                        val countText = pluralStringResource(R.plurals.plan_workouts_count, workoutsCount, workoutsCount)
                        // This repeats the lookup inside the provider block and follows the same
                        // throwing rule.
                        val captionTypography = LocalExtraTypography.current as? WalkExtraTypography
                            ?: throw IllegalStateException(
                                "No instance of " + WalkExtraTypography::class.simpleName +
                                    " provided. Check your ExtendedMaterialTheme declaration"
                            )
                        Text(
                            text = countText,
                            modifier = Modifier
                                .padding(top = 4.dp)
                                .padding(horizontal = 20.dp)
                                .fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = captionTypography.caption,
                        )
                    }
                }
            }
        }
    }
}
