/*
 * Provides AwardInfoState values for Compose previews, but its sequence is empty, so any preview
 * using it receives no states.
 */
package tech.torravel.walkfit.features.achievements.ui.info

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence
import tech.torravel.walkfit.features.achievements.ui.info.model.AwardInfoState

class AwardInfoStateProvider : PreviewParameterProvider<AwardInfoState> {

    override val values: Sequence<AwardInfoState>
        get() = emptySequence()
}
