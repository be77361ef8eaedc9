/*
 * Wraps the Error composable in a lambda that passes the given drawable, modifier and message
 * straight through.
 */
package tech.torravel.walkfit.ui.history.list

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("FunctionName")
private fun ErrorState(
    @DrawableRes resId: Int,
    modifier: Modifier,
    message: String,
): @Composable () -> Unit = @Composable {
    Error(
        modifier = modifier,
        resId = resId,
        message = message
    )
}
