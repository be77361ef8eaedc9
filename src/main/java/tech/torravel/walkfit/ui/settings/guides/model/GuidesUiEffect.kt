/*
 * Defines the one-shot effects the guides screen emits: going back, showing an AppError, or
 * opening a preview of a guide item, as a sealed set that a when can cover exhaustively.
 */
package tech.torravel.walkfit.ui.settings.guides.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.fitapps_core.data.AppError
import tech.torravel.walkfit.ui.settings.guides.GuideItemData

@Stable
internal sealed interface GuidesUiEffect : MviEffect {

    @Immutable
    data object OnBackClick : GuidesUiEffect

    @Immutable
    data class ShowError(val error: AppError) : GuidesUiEffect

    @Immutable
    data class OpenPreview(val item: GuideItemData) : GuidesUiEffect
}
