/*
 * Lays out six squareButton instances in one row, spaced 16dp apart and centred vertically, all
 * with the same walking icon. Together they cover combinations of dark or light theme, enabled or
 * disabled, and the isSquareForced flag.
 */
package tech.torravel.walkfit.features.workout.ui.tracker.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.R

internal class WorkoutControlsLambda3 {
    @Composable
    operator fun invoke() {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Dark theme and enabled, with isSquareForced left at squareButton's own default.
            squareButton(
                icon = R.drawable.ic_spb_standard_walking,
                useDarkTheme = true,
                enabled = true,
                onClick = remember { TrackerPreviewLambda(16) }
            )
            // Identical to the first button except that isSquareForced is explicitly false, so the
            // two differ only in that flag.
            squareButton(
                icon = R.drawable.ic_spb_standard_walking,
                useDarkTheme = true,
                enabled = true,
                onClick = remember { TrackerPreviewLambda(17) },
                isSquareForced = false
            )
            // Dark theme and disabled, with isSquareForced left at the default. An onClick
            // callback is still supplied.
            squareButton(
                icon = R.drawable.ic_spb_standard_walking,
                useDarkTheme = true,
                enabled = false,
                onClick = remember { TrackerPreviewLambda(18) }
            )
            // Dark theme, disabled and not forced square: the disabled counterpart of the second
            // button.
            squareButton(
                icon = R.drawable.ic_spb_standard_walking,
                useDarkTheme = true,
                enabled = false,
                onClick = remember { TrackerPreviewLambda(19) },
                isSquareForced = false
            )
            // The light-theme buttons start here. Only enabled and disabled versions appear, and
            // both keep the default isSquareForced.
            squareButton(
                icon = R.drawable.ic_spb_standard_walking,
                useDarkTheme = false,
                enabled = true,
                onClick = remember { TrackerPreviewLambda(20) }
            )
            squareButton(
                icon = R.drawable.ic_spb_standard_walking,
                useDarkTheme = false,
                enabled = false,
                onClick = remember { TrackerPreviewLambda(21) }
            )
        }
    }
}
