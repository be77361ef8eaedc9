/*
 * Three composable lambdas draw StreaksButton, each with a different pairing of count and
 * visibility, and all with a no-op click handler.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Zero streaks with the value hidden.
 */
internal val streaksButtonLambda1: @Composable () -> Unit = {
    StreaksButton(
        streaksCount = 0,
        isValueVisible = false,
        onClick = {},
        modifier = Modifier.padding(8.dp),
    )
}

/**
 * A three-digit count, 105, with the value shown.
 */
internal val streaksButtonLambda2: @Composable () -> Unit = {
    StreaksButton(
        streaksCount = 105,
        isValueVisible = true,
        onClick = {},
        modifier = Modifier.padding(8.dp),
    )
}

/**
 * A null count while visibility is on, which exercises the nullable count.
 */
internal val streaksButtonLambda3: @Composable () -> Unit = {
    StreaksButton(
        streaksCount = null,
        isValueVisible = true,
        onClick = {},
        modifier = Modifier.padding(8.dp),
    )
}
