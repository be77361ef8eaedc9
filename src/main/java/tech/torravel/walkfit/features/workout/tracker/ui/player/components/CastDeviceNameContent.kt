/*
 * Overlays the player with a message naming the cast device. When a name is given, it fills the
 * whole area with a fixed-colour rectangle and centers the formatted message on it. When the name
 * is null it emits nothing, so the content underneath stays uncovered.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

internal val castDeviceNameContent: @Composable (String?) -> Unit = { deviceName ->
    if (deviceName != null) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = Color(0x470A0A0A),
                    shape = RectangleShape
                )
        ) {
            MaterialTheme.typography
            // Throws IllegalStateException during composition if the surrounding theme does not
            // supply WalkExtraTypography through LocalExtraTypography.
            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // The device name is the format argument of workout_cast_device_name; 16dp of side
            // padding keeps long names away from the edges, and the center alignment also applies
            // to wrapped lines.
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .align(Alignment.Center),
                text = stringResource(R.string.workout_cast_device_name, deviceName),
                color = MaterialTheme.colors.d(),
                textAlign = TextAlign.Center,
                style = extraTypography.h4SemiBold
            )
        }
    }
}
