/*
 * Supplies ActualBodyType values to a Compose preview parameter. The getter returns an empty
 * sequence on each access, so it supplies no values.
 */
package tech.torravel.walkfit.ui.onboarding.body_type_feedback

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence
import tech.torravel.walkfit.models.user.enums.body_type.ActualBodyType

private class MaleActualBodyTypeProvider : PreviewParameterProvider<ActualBodyType> {
    override val values: Sequence<ActualBodyType>
        get() = emptySequence()
}
