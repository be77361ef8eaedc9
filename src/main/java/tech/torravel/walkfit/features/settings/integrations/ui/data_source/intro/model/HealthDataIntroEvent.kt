/*
 * Inputs the health data intro screen feeds into its MVI flow: the screen being loaded, a got-it
 * tap and a back tap.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.data_source.intro.model

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviEvent

@Immutable
internal sealed interface HealthDataIntroEvent : MviEvent {
    @Immutable
    data object ScreenLoaded : HealthDataIntroEvent

    @Immutable
    data object GotItClick : HealthDataIntroEvent

    @Immutable
    data object BackClick : HealthDataIntroEvent
}
