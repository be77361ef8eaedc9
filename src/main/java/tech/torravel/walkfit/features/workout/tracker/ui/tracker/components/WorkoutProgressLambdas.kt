/*
 * Holds two composable lambdas. One renders the workout controls title string in the app's extra
 * title style. The other draws WorkoutProgress for three laps with fixed progress values and an
 * empty click handler.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

internal object WorkoutProgressLambdas {
    val workoutProgressLambda1 = @Composable {
        // Reads the Material typography before looking up the extra typography
        MaterialTheme.typography
        // The extra typography in scope must be a WalkExtraTypography. If it is any other type,
        // the safe cast gives null and composition fails with an IllegalStateException that names
        // the expected class.
        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = stringResource(id = R.string.workout_controls_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            style = extraTypography.title,
        )
    }

    val workoutProgressLambda2 = @Composable {
        // The laps are given as 2, 3 and 1, which add up to 6. totalProgress 0.5 and
        // currentLapProgress 1 are passed exactly as written.
        WorkoutProgress(
            laps = persistentListOf(
                2.0f,
                3.0f,
                1.0f,
            ),
            totalProgress = 0.5f,
            currentLapProgress = 1,
            onClick = {},
        )
    }
}
