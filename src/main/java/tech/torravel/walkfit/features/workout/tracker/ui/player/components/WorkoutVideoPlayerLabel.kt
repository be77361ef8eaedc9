/*
 * Composable that draws a one-line text label when asked to be visible. Text that is too long is
 * cut off with an ellipsis, and it uses the player label style from the app's extra typography.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.foundation.layout.e
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

internal class WorkoutVideoPlayerLabel(
    private val label: String,
) : @Composable (Boolean) -> Unit {

    @Composable
    override fun invoke(visible: Boolean) {
        // Returning early emits nothing, so a hidden label takes no space in the layout.
        if (!visible) return

        val modifier = Modifier.e(1f)
        // The extra typography local must hold a WalkExtraTypography. A null or any other type
        // throws IllegalStateException instead of falling back to a default style.
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )

        Text(
            text = label,
            modifier = modifier,
            color = MaterialTheme.colors.d(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.playerLabel,
        )
    }
}
