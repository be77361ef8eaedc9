/*
 * Drives LinearProgressButton with a simulated run. Each click toggles isRunning, and while
 * isRunning is true a coroutine raises progress from 0 to 100 and then switches itself off.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

internal val LinearProgressButtonContent1: @Composable () -> Unit = {
    var isRunning by remember { mutableStateOf(false) }

    val progress = remember { mutableFloatStateOf(0f) }

    if (isRunning) {
        // Runs the progress from 0 to 100 in 10 ms steps, then resets it
        LaunchedEffect(Unit) {
            // The range 0..100 is inclusive, so a run takes 101 values with at least 10 ms between
            // them, roughly one second.
            for (i in 0..100) {
                progress.floatValue = i.toFloat()
                delay(10)
            }
            // Clearing isRunning drops this branch on the next recomposition, which disposes the
            // effect. A click during a run does the same and cancels the loop early.
            isRunning = false
            progress.floatValue = 0f
        }
    }
    val currentProgress = progress.floatValue

    val modifier = Modifier.padding(16.dp)

    val label = "Some text"

    LinearProgressButton(
        currentProgress,
        isRunning,
        { isRunning = !isRunning },
        label,
        modifier,
    )
}
