/*
 * Wraps the editable auto-size text demo in a Material Surface, which supplies themed background
 * and content colour.
 */
package tech.torravel.fitapps_compose_material2.ui.auto_size

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal val autoSizeTextPreviewSurface: @Composable () -> Unit = {
	Surface(content = autoSizeTextLambda)
}
