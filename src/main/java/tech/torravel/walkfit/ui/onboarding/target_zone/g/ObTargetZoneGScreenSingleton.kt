/*
 * Renders TargetZoneContent in the Compose preview with BUTTOCKS and BELLY selected and enabled
 * true, so the male picker and an enabled Continue button appear, with callbacks that do nothing.
 */
package tech.torravel.walkfit.ui.onboarding.target_zone.g

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.persistentSetOf
import tech.torravel.walkfit.models.user.enums.TargetZone

@Composable
@Preview
private fun ObTargetZoneGScreenPreview() = TargetZoneContent(
    modifier = Modifier.fillMaxSize(),
    targetZones = persistentSetOf(TargetZone.BUTTOCKS, TargetZone.BELLY),
    enabled = true,
    onContinueClick = {},
    onTargetZoneClick = {}
)
