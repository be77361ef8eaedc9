/*
 * Draws a captioned, sectioned progress bar for a workout: a caption above a
 * SectionLinearProgressIndicator that receives the weights as section weights, plus currentIndex
 * and progress unchanged. A tap anywhere on the bar calls onProgressClick. The bar uses the
 * Material primary colour, with the background taken from WalkExtraColors, so the caller's theme
 * has to provide that type.
 */
package tech.torravel.walkfit.features.workout.ui.tracker.components

import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_core.extensions.clickableItem
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.ui.SectionLinearProgressIndicator
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors

@Composable
internal fun WorkoutProgress(
    weights: PersistentList<Float>,
    progress: Float,
    currentIndex: Int,
    onProgressClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MediumContentAlphaProvider {
            Text(text = stringResource(id = R.string.workout_progress))
        }
        // The same 6.dp is used both as the modifier height and as the indicator's own height
        // parameter, so the drawn track fills its layout box exactly. Change both together.
        val containerSize = 6.dp
        // A default spring spec, handed to the indicator as its animationSpec.
        val animationSpec = spring<Float>()
        val cornerRadius = 4.dp
        val progressColor = MaterialTheme.colors.primary
        // Throws during composition unless the theme provides WalkExtraColors, because the colour
        // behind the sections comes from its progressSpace.
        val extraColors = LocalExtraColors.current as? WalkExtraColors
            ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        // The click modifier comes last in the chain, after padding and height, so the tappable
        // area is the bar itself and not the caption.
        SectionLinearProgressIndicator(
            sectionWeights = weights,
            currentIndex = currentIndex,
            modifier = Modifier
                .padding(top = 8.dp)
                .height(containerSize)
                .fillMaxWidth()
                .clickableItem(onClick = onProgressClick),
            color = progressColor,
            progress = progress,
            height = containerSize,
            cornerSize = CornerSize(cornerRadius),
            backgroundColor = extraColors.progressSpace,
            animationSpec = animationSpec
        )
    }
}
