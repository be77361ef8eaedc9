/*
 * Draws the home screen header: a row with a profile button, a greeting and a streak button, above
 * a weekly calendar of days. The `highlighted` flag switches the whole header between two color
 * schemes and animates the change with a crossfade. When highlighted, the surface is transparent
 * and the calendar colors come from the surface's content color; otherwise the secondary colors
 * and default calendar colors are used. Profile, streak and calendar-day clicks go straight back
 * to the caller through the callbacks.
 */
package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.components_compose.StreakDayInfoItem
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import androidx.compose.animation.Crossfade
import tech.torravel.walkfit.components_compose.WalkIconButton
import tech.torravel.walkfit.components_compose.WeeklyCalendar
import tech.torravel.walkfit.components_compose.modifiers.indicatorModifier
import tech.torravel.walkfit.components_compose.streakCalendarDayColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.home.R
import tech.torravel.walkfit.features.home.ui.home.model.HomeState

/**
 * The `highlighted` flag is the only input that changes colors; the data in `data` controls only
 * the header's content.
 */
@Composable
fun HomeHeader(
    data: HomeState.Data.Header,
    onProfileClick: () -> Unit,
    onStreaksClick: () -> Unit,
    onCalendarDayClick: (StreakDayInfoItem) -> Unit,
    highlighted: Boolean,
    modifier: Modifier = Modifier
) {
    // The content reads `isHighlighted`, not `highlighted`, so the outgoing and incoming layouts
    // each keep their own colors while they fade.
    Crossfade(targetState = highlighted, label = "background color") { isHighlighted ->
        Surface(
            modifier = modifier,
            color = if (isHighlighted) Color.Transparent else MaterialTheme.colors.secondary,
            contentColor = if (isHighlighted) MaterialTheme.colors.onError else MaterialTheme.colors.onSecondary
        ) {
            // The status bar inset is applied inside the Surface, so the background reaches under
            // the status bar while the content sits below it.
            Column(
                modifier = Modifier.statusBarsPadding()
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // This reads the content color set by the Surface above, so the icon is
                    // onError when highlighted and onSecondary otherwise.
                    val iconTint = LocalContentColor.current

                    WalkIconButton(
                        onProfileClick,
                        R.drawable.ic_profile,
                        // Marks the profile button when the header asks for it
                        if (data.showProfileIndicator) indicatorModifier(size = 20.dp) else Modifier,
                        iconTint
                    )

                    val name = data.userName

                    // The header needs `h6Bold` from the app's own typography, so any other
                    // provided typography fails here during composition instead of falling back to
                    // a default style.
                    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of " + WalkExtraTypography::class.simpleName +
                                " provided. Check your ExtendedMaterialTheme declaration"
                        )

                    // `weight(1f)` gives the greeting all the row width left between the two
                    // buttons, and it is kept to one centered line.
                    AutoSizeText(
                        text = if (!name.isNullOrBlank()) {
                            stringResource(R.string.center_weekly_calendar_0, name)
                        } else {
                            stringResource(R.string.center_weekly_calendar_0_no_name)
                        },
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .padding(vertical = 12.dp)
                            .weight(1f),
                        color = LocalContentColor.current,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = extraTypography.h6Bold
                    )
                    // `selected` is fixed to false here, so the header shows the button only in
                    // its unselected state.
                    StreaksButton(
                        count = data.streakDuration,
                        selected = false,
                        onClick = onStreaksClick,
                        modifier = Modifier
                    )
                }

                // The calendar's selected color follows the content color when highlighted and
                // uses onSurface otherwise.
                val selectedColor = if (isHighlighted) {
                    LocalContentColor.current
                } else {
                    MaterialTheme.colors.onSurface
                }

                // In highlighted mode the day colors come from the content color at full, 50% and
                // 10% alpha, plus secondary, onSecondary and transparent; in normal mode the
                // defaults are used.
                val dayColors = if (isHighlighted) {
                    val contentColor = LocalContentColor.current
                    streakCalendarDayColors(
                        contentColor,
                        contentColor,
                        contentColor.copy(alpha = 0.5f),
                        contentColor,
                        contentColor.copy(alpha = 0.1f),
                        MaterialTheme.colors.secondary.copy(alpha = 0.2f),
                        MaterialTheme.colors.secondary,
                        Color.Transparent,
                        MaterialTheme.colors.secondary,
                        MaterialTheme.colors.onSecondary,
                        contentColor
                    )
                } else {
                    streakCalendarDayColors()
                }

                // The calendar draws `daysInfo` and passes each tapped day item straight to
                // `onCalendarDayClick`.
                WeeklyCalendar(
                    data.daysInfo,
                    Modifier.fillMaxWidth(),
                    PaddingValues(horizontal = 8.dp),
                    onCalendarDayClick,
                    RoundedCornerShape(4.dp),
                    selectedColor,
                    dayColors
                )
            }
        }
    }
}
