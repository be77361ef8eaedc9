/*
 * Events the blog screen sends: screen loaded, back press, taps on an article or an external link
 * that carry a URL, and end-of-scroll tracking, whose URL may be null.
 */
package tech.torravel.walkfit.features.settings.blog.ui.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent

@Immutable
sealed interface BlogEvent : MviEvent {

    @Immutable
    data object ScreenLoaded : BlogEvent

    @Immutable
    data object BackPressed : BlogEvent

    @Immutable
    data class ArticleClick(val url: String) : BlogEvent

    @Immutable
    data class ExternalUrlClick(val url: String) : BlogEvent

    @Immutable
    data class TrackEndScroll(val url: String?) : BlogEvent
}
