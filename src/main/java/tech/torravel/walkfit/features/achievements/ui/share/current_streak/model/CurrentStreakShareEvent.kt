/*
 * Inputs to the current-streak share screen's MVI flow: one event delivers the rendered Bitmap,
 * and the rest are payload-free singletons for the three share clicks, closing, screen load and a
 * received share event.
 */
package tech.torravel.walkfit.features.achievements.ui.share.current_streak.model

import android.graphics.Bitmap

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviEvent

@Immutable
sealed interface CurrentStreakShareEvent : MviEvent {
    /**
     * This is the only event that carries data. Equality follows Bitmap.equals, so two events
     * compare equal only if their bitmaps do.
     */
    @Immutable
    data class ShareBitmapCreated(
        val bitmap: Bitmap,
    ) : CurrentStreakShareEvent

    @Immutable
    object CloseClick : CurrentStreakShareEvent
    @Immutable
    object ShareEventReceive : CurrentStreakShareEvent
    @Immutable
    object ShareToFacebookClick : CurrentStreakShareEvent
    @Immutable
    object ShareToInstagramClick : CurrentStreakShareEvent
    @Immutable
    object ShareToOtherClick : CurrentStreakShareEvent
    @Immutable
    object ScreenLoaded : CurrentStreakShareEvent
}
