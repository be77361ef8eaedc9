/*
 * Paints a two-colour horizontal progress bar behind a composable's content by handing the
 * fraction to SplitGradientDrawer.
 */
package tech.torravel.walkfit.shared.utils.extention

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color

fun Modifier.horizontalBackgroundProgress(
    fraction: Float,
    progressColor: Color,
    backgroundColor: Color,
): Modifier = drawWithContent(SplitGradientDrawer(fraction, progressColor, backgroundColor))
