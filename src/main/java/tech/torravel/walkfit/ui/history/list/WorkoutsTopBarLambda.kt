/*
 * Builds the workouts top bar as a composable lambda: a localized title, one calendar icon action
 * wired to onCalendarClick, and a background colour read from the theme's extra colours.
 */
package tech.torravel.walkfit.ui.history.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.TopAppBar
import tech.torravel.walkfit.components_compose.WalkIconButton
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import com.walkfit.weightloss.steptracker.pedometer.R

@Suppress("FunctionName")
private fun WorkoutsTopBarLambda(onCalendarClick: () -> Unit): @Composable () -> Unit =
    @Composable {
        // The background lookup fails fast: when LocalExtraColors does not currently provide a
        // WalkExtraColors instance, the safe cast yields null and error throws
        // IllegalStateException while the bar is composing.
        TopAppBar(
            title = stringResource(id = R.string.workouts_title),
            actions = {
                WalkIconButton(
                    resId = R.drawable.ic_calendar_24,
                    onClick = onCalendarClick
                )
            },
            backgroundColor = (LocalExtraColors.current as? WalkExtraColors
                ?: error(
                    "No instance of ${WalkExtraColors::class.simpleName} provided. " +
                        "Check your ExtendedMaterialTheme declaration"
                )).topBarBackground
        )
    }
