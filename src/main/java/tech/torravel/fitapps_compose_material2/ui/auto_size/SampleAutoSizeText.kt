/*
 * Bundles one sample configuration of auto-size text parameters in a data class with generated
 * equals and copy. Text, style and modifier may be null, and maxLines defaults to Int.MAX_VALUE.
 */
package tech.torravel.fitapps_compose_material2.ui.auto_size

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

internal data class SampleAutoSizeText(
	val text: String? = null,
	val textAlign: TextAlign,
	val fontSize: TextUnit,
	val lineHeight: TextUnit,
	val resizeLineHeight: Boolean = false,
	val style: TextStyle? = null,
	val minFontSize: TextUnit,
	val maxLines: Int = Int.MAX_VALUE,
	val modifier: Modifier? = null,
)
