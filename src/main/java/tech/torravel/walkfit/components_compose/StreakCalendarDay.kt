/*
 * Draws one day cell of a streak calendar in Jetpack Compose. EmptyCalendarDay shows only a dimmed
 * day number. StreakCalendarDay turns a StreakDayInfoItem into an animated circular cell: a
 * progress ring, a rest-day icon or the day number, an optional badge and an optional weekday
 * label underneath. streakCalendarDayColors builds the palette from MaterialTheme and the app's
 * extra colors. The two private lookups read the extra colors and typography from composition
 * locals and throw when they are missing. Each cell also stores its StreakDayInfoItem as a custom
 * semantics property.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import java.time.LocalDate
import java.util.Locale

import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.extensions.capitalizeFirstLetter

/**
 * Shows a day with no streak data as a plain, medium-alpha number. It uses the same horizontal
 * padding, full width and square aspect ratio as the circle in StreakCalendarDay, so empty cells
 * and streak cells line up in one grid.
 */
@Composable
fun EmptyCalendarDay(
    date: ImmutableHolder<LocalDate>,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .padding(horizontal = 8.dp)
            .fillMaxWidth()
            .aspectRatio(1f),
        contentAlignment = Alignment.Center,
    ) {
        MediumContentAlphaProvider {
            // The string is remembered per date and rebuilt only when the date changes. A date on
            // the 7th of a month becomes "7", with no leading zero.
            val representedDay = remember(date.value) { date.value.dayOfMonth.toString() }
            Text(
                text = representedDay,
                color = walkExtraColors().textSecondary,
                style = walkExtraTypography().body2,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Renders one streak day as a Column: a square box holding the circle and the badge, then an
 * optional weekday label. All state comes from info. The only recomposition-time work here is the
 * color animation and the remembered strings.
 */
@Composable
fun StreakCalendarDay(
    info: StreakDayInfoItem,
    modifier: Modifier = Modifier,
    showLabel: Boolean = false,
    drawSelectionBorder: Boolean = false,
    colors: StreakCalendarDayColors = streakCalendarDayColors(),
) {
    Column(
        modifier = modifier.semantics(mergeDescendants = false) {
            // Stores info on this Column's semantics node. mergeDescendants = false keeps this
            // node separate rather than merging the children into it.
            this.dragSelectHandler = info
        },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxWidth()
                .aspectRatio(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            // The transition targets the whole info object, so any change to info retargets it.
            // Both color animations below then move from the color picked for the old state to the
            // color picked for the new one.
            val dayInfoTransition = updateTransition(
                targetState = info,
                label = "streak day info",
            )
            val backgroundColor by dayInfoTransition.animateColor {
                when {
                    // Order matters here: a finished day wins over a rest day. With progress 1f
                    // and isRestDay true, the completed background is used. Progress must equal
                    // exactly 1f to count as complete.
                    it.progress == 1f -> colors.completedDayBackground
                    it.isRestDay -> colors.restDayBackground
                    else -> colors.inProgressDayBackground
                }
            }
            // Text color looks only at completion. A rest day that is not complete gets the
            // in-progress text color.
            val textColor by dayInfoTransition.animateColor {
                when {
                    it.progress == 1f -> colors.completedDayText
                    else -> colors.inProgressDayText
                }
            }
            Surface(
                modifier = Modifier
                    .fillMaxSize(),
                shape = CircleShape,
                color = backgroundColor,
            ) {
                // The ring appears only on unfinished working days. Completed days rely on the
                // filled background, and rest days show the icon instead.
                if (!info.isRestDay && info.progress < 1f) {
                    val strokeWidth = 3.dp
                    // The lambda is remembered per colors, so drawWithCache gets the same instance
                    // across recompositions. The Stroke is built once per cache pass instead of on
                    // every draw.
                    val drawProgressBackground: CacheDrawScope.() -> DrawResult = remember(colors) {
                        {
                            val drawStyle = Stroke(
                                width = strokeWidth.toPx(),
                                cap = StrokeCap.Round,
                            )
                            onDrawBehind {
                                // Subtracting the stroke width keeps the stroke's outer edge on
                                // the bounds. For a 40px cell and a 6px stroke, the radius is
                                // (40-6)/2 = 17, so the stroke covers 14 to 20px from the centre.
                                drawCircle(
                                    color = colors.progressBackground,
                                    radius = (size.minDimension - drawStyle.width) / 2.0f,
                                    style = drawStyle,
                                )
                            }
                        }
                    }

                    // Uses the same strokeWidth as the track drawn behind it, so the coloured arc
                    // lies exactly over the track circle.
                    CircularProgressIndicator(
                        progress = info.progress,
                        modifier = Modifier
                            .fillMaxSize()
                            .drawWithCache(drawProgressBackground),
                        color = colors.progress,
                        strokeWidth = strokeWidth,
                        strokeCap = StrokeCap.Round,
                    )
                }
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // The crossfade is keyed only on isRestDay. The branch below still reads
                    // info.progress from the current info, not from the faded state.
                    LabeledCrossfade(
                        label = "Rest day cross fade animation",
                        targetState = info.isRestDay,
                    ) { isRestDay ->
                        when {
                            // A rest day shows the icon only while unfinished. A rest day with
                            // progress 1f falls through to the day number.
                            info.progress < 1f && isRestDay -> {
                                Icon(
                                    painter = painterResource(R.drawable.ic_rest_day),
                                    contentDescription = null, // Decorative
                                    modifier = Modifier
                                        .padding(4.dp)
                                        .fillMaxWidth()
                                        .aspectRatio(1f),
                                    tint = Color.Unspecified,
                                )
                            }

                            else -> {
                                // Keyed on the represented date alone, so changes to progress or
                                // flags do not rebuild the string.
                                val representedDay = remember(info.representedDay) {
                                    info.representedDay.dayOfMonth.toString()
                                }
                                Text(
                                    text = representedDay,
                                    modifier = Modifier.fillMaxWidth(),
                                    color = textColor,
                                    textAlign = TextAlign.Center,
                                    style = walkExtraTypography().body2,
                                )
                            }
                        }
                    }
                }
            }
            // The badge is half the cell. With bias 1.4, the offset on each axis is (S/4)*(1+1.4)
            // = 0.6S for cell size S, so the badge spans 0.6S to 1.1S and hangs 0.1S past the
            // bottom-end corner.
            if (info.withStreaksBadge) {
                Icon(
                    painter = painterResource(R.drawable.ic_badge),
                    contentDescription = null, // Decorative
                    modifier = Modifier
                        .fillMaxSize(fraction = 0.5f)
                        .align(alignment = BiasAlignment(horizontalBias = 1.4f, verticalBias = 1.4f)),
                    tint = Color.Unspecified,
                )
            }
        }
        if (showLabel) {
            // The border is used only when the caller asks for it and this day is selected.
            // Otherwise the plain Modifier adds nothing.
            val borderModifier = if (drawSelectionBorder && info.isSelected) {
                Modifier.drawWithCache {
                    onDrawBehind {
                        // The border modifier comes after the padding, so it sees the unpadded
                        // text size. Shifting 4dp left and 6dp up, then growing 8dp wider and 6dp
                        // taller, outlines exactly the padding area. The box reaches the top and
                        // sides of the padding but stops at the text's bottom edge, which has no
                        // padding.
                        drawRoundRect(
                            color = colors.progressBackground,
                            style = Stroke(1.dp.toPx()),
                            cornerRadius = CornerRadius(4.dp.toPx()),
                            topLeft = Offset(
                                x = -4.dp.toPx(),
                                y = -6.dp.toPx(),
                            ),
                            size = Size(
                                width = size.width + 8.dp.toPx(),
                                height = size.height + 6.dp.toPx(),
                            ),
                        )
                    }
                }
            } else {
                Modifier
            }
            Text(
                text = remember(info) {
                    // The locale keeps only the default language and drops the region.
                    // TextStyle.SHORT then gives abbreviations such as "Mon" for Monday in
                    // English. The string is rebuilt whenever any part of info changes.
                    val displayName = info.representedDay.dayOfWeek.getDisplayName(
                        java.time.format.TextStyle.SHORT,
                        Locale(Locale.getDefault().language),
                    ).capitalizeFirstLetter()
                    
                    displayName
                },
                modifier = Modifier
                    .padding(
                        top = 6.dp,
                        start = 4.dp,
                        end = 4.dp,
                    )
                    .then(borderModifier),
                color = when {
                    // Today's color takes priority, so a disabled day that is today still uses
                    // weekDayTodayText.
                    info.isToday -> colors.weekDayTodayText
                    !info.isEnabled -> colors.weekDayDisabledText
                    else -> colors.weekDayText
                },
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = if (info.isSelected) {
                    // A selected day's label switches to the subtitle2 style, while other days
                    // keep body2, the same style as the day number.
                    walkExtraTypography().subtitle2
                } else {
                    walkExtraTypography().body2
                },
            )
        }
    }
}

/**
 * Each default is read from the theme at call time. This works in a default argument because the
 * lookups are read-only composables. completedDayBackground defaults to the progress argument, so
 * overriding progress also recolors finished days. The text colors come from contentColorFor,
 * which falls back to the current content color for backgrounds outside the palette, such as
 * Transparent.
 */
@Composable
@ReadOnlyComposable
fun streakCalendarDayColors(
    /*DayOfWeek labels*/
    weekDayText: Color = walkExtraColors().textSecondary,
    weekDayTodayText: Color = MaterialTheme.colors.error,
    weekDayDisabledText: Color = walkExtraColors().textHint.copy(alpha = 0.5f),
    /*Days*/
    progress: Color = MaterialTheme.colors.error,
    progressBackground: Color = walkExtraColors().progressBackground,
    streakBackground: Color = walkExtraColors().streakBackground,
    restDayBackground: Color = MaterialTheme.colors.onBackground,
    inProgressDayBackground: Color = Color.Transparent,
    completedDayBackground: Color = progress,
    completedDayText: Color = contentColorFor(completedDayBackground),
    inProgressDayText: Color = contentColorFor(inProgressDayBackground),
): StreakCalendarDayColors {
    // The selected label backgrounds are not parameters and always come from the extra colors.
    return StreakCalendarDayColors(
        weekDayText = weekDayText,
        weekDayTodayText = weekDayTodayText,
        weekDaySelectedBackground = walkExtraColors().selectedBackground,
        weekDaySelectedTodayBackground = walkExtraColors().streakBackground,
        weekDayDisabledText = weekDayDisabledText,
        progress = progress,
        progressBackground = progressBackground,
        streakBackground = streakBackground,
        restDayBackground = restDayBackground,
        inProgressDayBackground = inProgressDayBackground,
        completedDayBackground = completedDayBackground,
        completedDayText = completedDayText,
        inProgressDayText = inProgressDayText,
    )
}

// Resolves the app's extra colors, failing when the theme does not provide them.
@Composable
@ReadOnlyComposable
private fun walkExtraColors(): WalkExtraColors {
    MaterialTheme.colors
    // The safe cast turns an extra-colors instance of a different type into null. A wrong type
    // therefore throws the same way a missing one does.
    return LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}

// Resolves the app's extra typography, failing when the theme does not provide it.
@Composable
@ReadOnlyComposable
private fun walkExtraTypography(): WalkExtraTypography {
    MaterialTheme.typography
    // As with the colors, an extra-typography instance of another type becomes null and leads to
    // the same exception.
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}

/** The day a calendar cell stands for, published in its semantics for drag selection. */
private val DragSelectHandlerKey = SemanticsPropertyKey<StreakDayInfoItem>("DragSelectHandler")
/**
 * A delegated extension property, so assigning it inside a semantics block writes the value under
 * DragSelectHandlerKey. Because it is private, only this file can set it.
 */
private var SemanticsPropertyReceiver.dragSelectHandler by DragSelectHandlerKey
