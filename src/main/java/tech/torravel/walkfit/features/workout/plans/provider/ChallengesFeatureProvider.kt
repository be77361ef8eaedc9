/*
 * Composable slot for challenge content; @Stable lets Compose skip recomposing it when the
 * instance is unchanged.
 */
package tech.torravel.walkfit.features.workout.plans.provider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier

@Stable
interface ChallengesFeatureProvider {

    @Composable
    fun Content(modifier: Modifier)
}
