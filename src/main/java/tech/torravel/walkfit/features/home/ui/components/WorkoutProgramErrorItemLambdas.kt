/*
 * Four composable lambdas with fixed inputs and empty click handlers. The first draws a section
 * title in the app's own typography. The other three draw WorkoutProgramErrorItem for each pairing
 * of error type and loading flag used here.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem

/**
 * Reads the string resource, then casts LocalExtraTypography.current to WalkExtraTypography. If
 * the composition does not provide that type, as? yields null and the elvis throws an
 * IllegalStateException naming the class. This lambda therefore works only inside a theme that
 * supplies it.
 */
internal val workoutProgramErrorItemLambda1: @Composable () -> Unit = {
    val text = stringResource(R.string.home_program_your_personal_program)
    MaterialTheme.typography
    // The extra typography provided by the theme must be the app's own implementation
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = text,
        style = typography.sectionTitle,
    )
}

/**
 * Network error with loading off.
 */
internal val workoutProgramErrorItemLambda2: @Composable () -> Unit = {
    WorkoutProgramErrorItem(
        item = HomeScreenItem.WorkoutProgram.Error(
            showLoading = false,
            errorType = HomeScreenItem.WorkoutProgram.Error.Type.NetworkError,
        ),
        onClick = {},
    )
}

/**
 * Unknown error with loading off, which contrasts with the network case above.
 */
internal val workoutProgramErrorItemLambda3: @Composable () -> Unit = {
    WorkoutProgramErrorItem(
        item = HomeScreenItem.WorkoutProgram.Error(
            showLoading = false,
            errorType = HomeScreenItem.WorkoutProgram.Error.Type.UnknownError,
        ),
        onClick = {},
    )
}

/**
 * The same network error, but with showLoading set to true.
 */
internal val workoutProgramErrorItemLambda4: @Composable () -> Unit = {
    WorkoutProgramErrorItem(
        item = HomeScreenItem.WorkoutProgram.Error(
            showLoading = true,
            errorType = HomeScreenItem.WorkoutProgram.Error.Type.NetworkError,
        ),
        onClick = {},
    )
}
