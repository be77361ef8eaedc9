/*
 * Draws one calendar day: a box holding its text label. Only a selected day gets a background from
 * a rounded corner shape and a click handler. That click goes through a DayClickAction that is kept
 * across passes until clickState or holder changes. The label colour comes from MaterialTheme.colors
 * when selected and from WalkExtraColors otherwise. Its style always comes from
 * WalkExtraTypography, so both extras must be provided above this content or it throws.
 */
package tech.torravel.walkfit.ui.history.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

internal class DayContent(
    private val selected: Boolean,
    private val clickState: MutableState<(Any?) -> Unit>,
    private val holder: ImmutableHolder<*>,
    private val modifier: Modifier,
    private val text: String,
) {
    @Composable
    operator fun invoke() {
        // Starts as the bare Modifier and stays that way for unselected days, so they get no
        // background and no click handling.
        var bgModifier: Modifier =
            Modifier
        if (selected) {
            val selectedBackground: Modifier =
                bgModifier.background(MaterialTheme.colors.primary, RoundedCornerShape(50))
            // A new DayClickAction is built only if either input changes. Otherwise the stored
            // instance is reused, so the same action object reaches clickable from pass to pass.
            val clickAction = remember(clickState, holder) { DayClickAction(clickState, holder) }
            // The click is chained onto the selected background modifier, so only selected
            // days react to taps.
            bgModifier = selectedBackground.clickable(onClick = clickAction)
        }
        // bgModifier is appended after the caller's modifier and fillMaxSize, so the
        // caller's modifiers come first in the chain.
        val bodyModifier: Modifier = modifier.fillMaxSize().then(bgModifier)

        // Box layout holding the day label
        Box(modifier = bodyModifier, contentAlignment = Alignment.Center) {
            // Selected days take their text colour from MaterialTheme.colors; unselected days
            // take WalkExtraColors.calendarDayText.
            val textColor =
                if (selected) {
                    MaterialTheme.colors.onPrimary
                } else {
                    // The extra colours must be a WalkExtraColors. A missing or differently typed
                    // instance makes the safe cast yield null, which throws IllegalStateException
                    // naming the class.
                    val extraColors = LocalExtraColors.current as? WalkExtraColors
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    extraColors.calendarDayText
                }
            // The same rule applies here: the label style comes only from
            // WalkExtraTypography.calendarDay, and a missing instance throws instead of falling
            // back.
            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(text = text, color = textColor, style = extraTypography.calendarDay)
        }
    }
}
