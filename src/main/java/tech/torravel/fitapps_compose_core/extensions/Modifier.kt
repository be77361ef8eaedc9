/*
 * Wraps Compose foundation's clickable under several names. Most of them pass enabled and onClick
 * straight through, so taps show the default indication. noRippleClickable turns indication off,
 * and clickableWithoutRipple and simpleClickable delegate to it. clickableThrottle sends taps
 * through a remembered debounced action, so taps that come too soon after the last accepted one
 * are dropped.
 */
package tech.torravel.fitapps_compose_core.extensions

import androidx.compose.foundation.clickable as foundationClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import tech.torravel.fitapps_compose_core.utils.rememberDebounceAction

/** Clickable with the theme's ripple. */
fun Modifier.clickable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    foundationClickable(enabled = enabled, onClick = onClick)

/** Clickable with the ripple of a list item. */
fun Modifier.clickableItem(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    foundationClickable(enabled = enabled, onClick = onClick)

/** Clickable without any press indication. */
fun Modifier.noRippleClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    // composed is needed because remember only runs in composition. Each modified element gets its
    // own MutableInteractionSource, which keeps that source stable across recomposition.
    foundationClickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
        onClick = onClick,
    )
}

fun Modifier.clickableWithoutRipple(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    noRippleClickable(enabled, onClick)

fun Modifier.simpleClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    noRippleClickable(enabled, onClick)

fun Modifier.clickableArea(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    foundationClickable(enabled = enabled, onClick = onClick)

fun Modifier.clickableSingle(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    foundationClickable(enabled = enabled, onClick = onClick)

fun Modifier.rippleClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    foundationClickable(enabled = enabled, onClick = onClick)

/** Clickable with the theme's ripple that ignores taps coming too soon after the last one. */
fun Modifier.clickableThrottle(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    // Running inside composed remembers the Debouncer per element, so the time of the last
    // accepted tap survives recomposition. With the 500 ms default, taps at 1000, 1300 and 1500 ms
    // run, are dropped and run, because 1500 − 1000 reaches 500.
    foundationClickable(enabled = enabled, onClick = rememberDebounceAction(onClick))
}

fun Modifier.customClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    foundationClickable(enabled = enabled, onClick = onClick)
