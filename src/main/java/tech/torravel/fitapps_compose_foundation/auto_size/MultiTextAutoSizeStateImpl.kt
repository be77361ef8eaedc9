/*
 * Collects the fitted style of each registered text and exposes the one with the smallest font
 * size. Every text in the group then renders at a common size. With nothing registered, it falls
 * back to the origin style.
 */
package tech.torravel.fitapps_compose_foundation.auto_size

import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

@Stable
internal class MultiTextAutoSizeStateImpl(
    val originTextStyle: TextStyle,
    val minSize: TextUnit,
) : MultiTextAutoSizeState {

    /**
     * Keyed by the text string, so two identical strings share one entry.
     */
    val textStyles: SnapshotStateMap<String, TextStyle> = mutableStateMapOf()
    /**
     * Recomputed whenever an entry is added, replaced or removed.
     */
    val autoSizeStyle: State<TextStyle> = derivedStateOf {
        textStyles.values.minByOrNull {
            it.fontSize.value
        } ?: originTextStyle
    }
}
