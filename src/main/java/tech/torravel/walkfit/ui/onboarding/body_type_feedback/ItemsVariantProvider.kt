/*
 * Supplies BodyTypeFeedback ItemsVariant values to a Compose preview parameter. The getter builds
 * an empty sequence on each access, so a preview that uses it receives no variants.
 */
package tech.torravel.walkfit.ui.onboarding.body_type_feedback

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence
import tech.torravel.walkfit.models.testania.ScreenConfig

private class ItemsVariantProvider : PreviewParameterProvider<ScreenConfig.BodyTypeFeedback.NoVersion.ItemsVariant> {
    override val values: Sequence<ScreenConfig.BodyTypeFeedback.NoVersion.ItemsVariant>
        get() = emptySequence()
}
