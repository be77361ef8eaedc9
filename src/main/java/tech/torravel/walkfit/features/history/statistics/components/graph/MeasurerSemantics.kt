/*
 * Exposes a ConstraintLayout Measurer as the designInfoProvider semantics property. Visibility
 * checks are suppressed for this file so that the property can be reached.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class MeasurerSemantics(
    private val measurer: Measurer,
) {
    operator fun invoke(properties: SemanticsPropertyReceiver) {
        // Each call overwrites any earlier provider on the same semantics receiver.
        properties.designInfoProvider = measurer
    }
}
