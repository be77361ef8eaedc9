/*
 * Supplies every HealthSource entry in declaration order as a preview parameter, so a preview that
 * uses it renders once for each source.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.data_source.details

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence
import tech.torravel.walkfit.common.models.health.HealthSource

private class HealthSourceProvider : PreviewParameterProvider<HealthSource> {
    override val values: Sequence<HealthSource> =
        HealthSource.entries.asSequence()
}
