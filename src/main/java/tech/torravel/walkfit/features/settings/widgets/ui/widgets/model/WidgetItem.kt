/*
 * Pairs a widget's ComponentName with an Int preview, compared field by field.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.widgets.model

import android.content.ComponentName
import androidx.compose.runtime.Immutable

@Immutable
data class WidgetItem(
    val componentName: ComponentName,
    val preview: Int,
)
