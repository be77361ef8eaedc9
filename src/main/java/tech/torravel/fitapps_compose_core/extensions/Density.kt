package tech.torravel.fitapps_compose_core.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding as endPaddingFor
import androidx.compose.foundation.layout.calculateStartPadding as startPaddingFor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** This size in pixels at the current density. */
@Composable
@ReadOnlyComposable
fun Dp.toPx(): Float = with(LocalDensity.current) { toPx() }

fun Dp.toPx(density: Density): Float = with(density) { toPx() }

@Composable
@ReadOnlyComposable
fun dpToPx(dp: Dp): Float = dp.toPx()

/** [dp] density-independent pixels in pixels at the current density. */
@Composable
@ReadOnlyComposable
fun dpToPx(dp: Int): Float = dp.dp.toPx()

/** [px] pixels as Dp at the current density. */
@Composable
@ReadOnlyComposable
fun pxToDp(px: Float): Dp = with(LocalDensity.current) { px.toDp() }

@Composable
@ReadOnlyComposable
fun pxToDp(px: Int): Dp = with(LocalDensity.current) { px.toDp() }

@Composable
@ReadOnlyComposable
@JvmName("floatPxToDp")
fun Float.pxToDp(): Dp = pxToDp(this)

@Composable
@ReadOnlyComposable
@JvmName("intPxToDp")
fun Int.pxToDp(): Dp = pxToDp(this)

/** Start and end padding for the current layout direction. */
@Composable
@ReadOnlyComposable
fun PaddingValues.calculateStartPadding(): Dp = startPaddingFor(LocalLayoutDirection.current)

@Composable
@ReadOnlyComposable
fun PaddingValues.calculateEndPadding(): Dp = endPaddingFor(LocalLayoutDirection.current)

/** Start and end padding in pixels, for the current layout direction and density. */
@Composable
@ReadOnlyComposable
fun PaddingValues.calculateStartPx(): Float = calculateStartPadding().toPx()

@Composable
@ReadOnlyComposable
fun PaddingValues.calculateEndPx(): Float = calculateEndPadding().toPx()
