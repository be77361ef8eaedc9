/*
 * Effects of the health data intro screen, each a stateless object asking to open either the main
 * screen or the product tour screen.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.data_source.intro.model

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
internal sealed interface HealthDataIntroEffect : MviEffect {
    @Immutable
    data object OpenMainScreen : HealthDataIntroEffect

    @Immutable
    data object OpenProductTourScreen : HealthDataIntroEffect
}
