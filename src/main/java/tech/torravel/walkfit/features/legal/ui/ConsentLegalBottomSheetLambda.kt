/*
 * Defines a composable lambda that fills the available space with a centered progress spinner
 * while visible is true and draws nothing when it is false.
 */
package tech.torravel.walkfit.features.legal.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal val consentLegalBottomSheetLambda = @Composable { visible: Boolean ->
    if (visible) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }
}
