/*
 * Defines the inputs to the award share screen's MVI flow: screen load, a share bitmap being
 * ready, a ShareEventReceive notice, clicks on the three share targets, and close. Only
 * ShareBitmapCreated carries data.
 */
package tech.torravel.walkfit.features.achievements.ui.share.award.model

import android.graphics.Bitmap

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviEvent

@Immutable
internal sealed interface AwardShareEvent : MviEvent {
    @Immutable
    object ScreenLoaded : AwardShareEvent

    @Immutable
    data class ShareBitmapCreated(val bitmap: Bitmap) : AwardShareEvent

    @Immutable
    object ShareEventReceive : AwardShareEvent

    @Immutable
    object ShareToFacebookClick : AwardShareEvent

    @Immutable
    object ShareToInstagramClick : AwardShareEvent

    @Immutable
    object ShareToOtherClick : AwardShareEvent

    @Immutable
    object CloseClick : AwardShareEvent
}
