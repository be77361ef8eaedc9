/*
 * Defines composable slots for the free-walk configuration screen: a title, a goal hint and a
 * conditional overlay. Each slot reads the app's extended theme from LocalExtraTypography or
 * LocalExtraColors and casts it to the Walk-specific type. If the composition does not provide
 * that type, the slot throws IllegalStateException, so these lambdas must be invoked inside a
 * theme that supplies it.
 */
package tech.torravel.walkfit.ui.free_walk.config

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.extensions.noRippleClickable
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import com.walkfit.weightloss.steptracker.pedometer.R

/**
 * Status-bar padding is applied first, so the 8dp vertical and 16dp horizontal padding is added
 * inside the inset rather than overlapping the system bar.
 */
val titleLambda: @Composable () -> Unit = {
    MaterialTheme.typography
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = stringResource(R.string.nav_free_walk),
        modifier = Modifier
            .statusBarsPadding()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth(),
        style = typography.screenTitle,
    )
}

/**
 * The two padding calls stack, giving 12dp above and 16dp on each side, with no padding below.
 */
val goalHintLambda: @Composable () -> Unit = {
    MaterialTheme.typography
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = stringResource(R.string.free_walk_tracker_config_set_goal_hint),
        modifier = Modifier
            .padding(top = 12.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        style = typography.hintText,
    )
}

// Dimmed full-screen overlay that swallows touches while shown
val overlayLambda: @Composable (Boolean) -> Unit = { show ->
    if (show) {
        // When show is false nothing is composed, so no box exists to catch touches.
        val modifier = Modifier.fillMaxSize()
        MaterialTheme.colors
        val colors = LocalExtraColors.current as? WalkExtraColors
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // copy replaces the theme color's own alpha, so the overlay is always drawn at 80% opacity
        // whatever alpha the color has.
        Box(
            modifier = modifier
                .background(
                    color = colors.overlay.copy(alpha = 0.8f),
                    shape = RectangleShape
                )
                .noRippleClickable(false) {}
        )
    }
}
