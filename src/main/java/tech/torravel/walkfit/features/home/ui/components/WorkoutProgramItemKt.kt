/*
 * Supplies reusable composable pieces for a home-screen workout program card, each stored as a
 * lambda field so a caller can pass it straight in as slot content. The text pieces read a string
 * resource or the workout's name and style it with the extended typography taken from the
 * composition. They throw IllegalStateException when the theme supplies any other typography type.
 * The icon piece switches on the workout's state and emits one icon or nothing at all.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem
import com.walkfit.weightloss.steptracker.pedometer.R

internal object WorkoutProgramItemKt {
    /**
     * Emits an empty 56 dp square that takes up layout space without drawing anything.
     */
    @JvmField
    val imagePlaceholder: @Composable () -> Unit = {
        Box(modifier = Modifier.size(56.dp))
    }

    @JvmField
    val personalProgramTitle: @Composable () -> Unit = {
        val text = stringResource(R.string.home_program_your_personal_program)
        MaterialTheme.typography
        // The theme must provide the app's extra typography
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of " + WalkExtraTypography::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(text = text, style = typography.caption)
    }

    /**
     * Unlike the personal program title, this passes the caption style to AutoSizeText with
     * maxLines 1 and adjustLineHeight off, so the label is kept to a single line.
     */
    @JvmField
    val todayWorkoutTitle: @Composable () -> Unit = {
        val text = stringResource(R.string.home_today_workout)
        MaterialTheme.typography
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of " + WalkExtraTypography::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration"
            )
        AutoSizeText(text = text, maxLines = 1, style = typography.caption, adjustLineHeight = false)
    }

    /**
     * Reads the name from the Data's workout and renders it in the extra title style, also limited
     * to one line.
     */
    @JvmField
    val workoutName: @Composable (HomeScreenItem.WorkoutProgram.Data) -> Unit = {
        val name = it.workout.name
        MaterialTheme.typography
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of " + WalkExtraTypography::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration"
            )
        AutoSizeText(text = name, maxLines = 1, style = typography.title, adjustLineHeight = false)
    }

    @JvmField
    val workoutStateIcon: @Composable (HomeScreenItem.WorkoutProgram.Data) -> Unit = {
        // Locked workouts show a premium badge, completed ones a checkmark
        when (it.workout.state) {
            // Only Locked and Completed produce an icon; every other state falls through to the
            // empty else branch and emits nothing.
            HomeScreenItem.WorkoutProgram.Data.Workout.State.Locked -> {
                // Both branches use the same spacing: 8 dp before the icon and 6 dp after it.
                val modifier = Modifier.padding(start = 8.dp, end = 6.dp)
                // A null content description leaves the icon unannounced by accessibility
                // services. A Color.Unspecified tint draws the drawable in its own colours.
                Icon(
                    painterResource(R.drawable.ic_premium_24),
                    null,
                    modifier,
                    Color.Unspecified
                )
            }
            HomeScreenItem.WorkoutProgram.Data.Workout.State.Completed -> {
                val modifier = Modifier.padding(start = 8.dp, end = 6.dp)
                Icon(
                    painterResource(R.drawable.ic_checkmark_green_24),
                    null,
                    modifier,
                    Color.Unspecified
                )
            }
            else -> {}
        }
    }
}
