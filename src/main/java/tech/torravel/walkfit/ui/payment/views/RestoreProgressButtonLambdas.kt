/*
 * Defines composable lambdas for restore UI: a small spinner for a Box slot and the restore button
 * in enabled and disabled forms. The two button lambdas share padding, full width and an empty
 * click handler, so only restoreIsEnabled differs.
 */
package tech.torravel.walkfit.ui.payment.views

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The BoxScope receiver lets this lambda be passed where content is drawn inside a Box; the 20 dp
 * size and 2 dp stroke keep the spinner small.
 */
val progressIndicatorContentLambda: @Composable (BoxScope.() -> Unit) = {
    CircularProgressIndicator(
        modifier = Modifier.size(20.dp),
        strokeWidth = 2.dp
    )
}

val restoreProgressButtonEnabledLambda: @Composable () -> Unit = {
    RestoreProgressButton(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        onClick = { },
        restoreIsEnabled = true
    )
}

val restoreProgressButtonDisabledLambda: @Composable () -> Unit = {
    RestoreProgressButton(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        onClick = { },
        restoreIsEnabled = false
    )
}
