/*
 * Renders the male zone picker alone in the Compose preview with only BELLY selected and a no-op
 * click handler, so taps in the preview change nothing.
 */
package tech.torravel.walkfit.ui.onboarding.target_zone.g

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.persistentSetOf
import tech.torravel.walkfit.models.user.enums.TargetZone

@Composable
@Preview
private fun TargetZoneGMaleContentPreview() = TargetZoneGMaleContent(
    modifier = Modifier,
    targetZones = persistentSetOf(TargetZone.BELLY),
    onTargetZoneClick = {},
)
