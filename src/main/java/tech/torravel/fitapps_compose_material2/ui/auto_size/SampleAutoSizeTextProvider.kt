/*
 * Feeds SampleAutoSizeText values to parameterised previews. Its values sequence is empty, so it
 * yields no samples.
 */
package tech.torravel.fitapps_compose_material2.ui.auto_size

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence

internal class SampleAutoSizeTextProvider : PreviewParameterProvider<SampleAutoSizeText> {
	override val values: Sequence<SampleAutoSizeText> = sequenceOf()
}
