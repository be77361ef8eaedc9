/*
 * Defines the inputs the guides screen sends to its MVI handler: list and screen load signals,
 * opening or downloading a guide item, and a back press, each an immutable value type.
 */
package tech.torravel.walkfit.ui.settings.guides.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.ui.settings.guides.GuideItemData

@Stable
internal sealed interface GuidesUiEvent : MviEvent {

    @Immutable
    data object LoadItems : GuidesUiEvent

    @Immutable
    data object ScreenLoad : GuidesUiEvent

    @Immutable
    data class Open(val item: GuideItemData) : GuidesUiEvent

    @Immutable
    data object OnBackClick : GuidesUiEvent

    @Immutable
    data class Download(val item: GuideItemData) : GuidesUiEvent
}
