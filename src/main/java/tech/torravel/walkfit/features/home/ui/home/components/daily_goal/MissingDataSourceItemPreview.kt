/*
 * Previews MissingDataSourceItem with 16dp padding and a remembered no-op connect callback, so
 * recomposition reuses the same lambda.
 */
package tech.torravel.walkfit.features.home.ui.home.components.daily_goal

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val missingDataSourceItemPreview = @Composable {
    MissingDataSourceItem(
        onConnectClick = remember { {} },
        modifier = Modifier.padding(16.dp),
    )
}
