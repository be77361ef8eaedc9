/*
 * Turns blog screen events into analytics calls and one-off effects, and never modifies BlogState.
 * A back press is tracked and then sent as NavigateUp. External links are passed on as
 * OpenExternalUrl. Article clicks and end-of-scroll reports are tracked with an article name taken
 * from the URL.
 */
package tech.torravel.walkfit.features.settings.blog.ui

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.features.settings.blog.ui.model.BlogEffect
import tech.torravel.walkfit.features.settings.blog.ui.model.BlogEvent
import tech.torravel.walkfit.features.settings.blog.ui.model.BlogState

@Stable
@HiltViewModel
class BlogViewModel @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<BlogState, BlogEvent, BlogEffect>(BlogState(), dispatcher) {

    /**
     * Holds the last URL reported as scrolled to the end, so repeated reports for one page are
     * dropped. Switching to another article and back reports the first article again.
     */
    private var lastTrackedUrl: String? = null

    override fun ModificationScope.handleEvent() {
        when (val event = this.event) {
            BlogEvent.ScreenLoaded -> {
                analyticsTracker.trackEventWithParams("blog__screen__load")
            }
            BlogEvent.BackPressed -> {
                analyticsTracker.trackEventWithParams("article__back__click")
                sendEffect(BlogEffect.NavigateUp)
            }
            is BlogEvent.ArticleClick -> {
                analyticsTracker.trackEventWithParams(
                    "blog__any_article__click",
                    "article_name" to event.url.removeSurrounding("https://app.example/blog/", ".html")
                )
            }
            is BlogEvent.ExternalUrlClick -> {
                sendEffect(BlogEffect.OpenExternalUrl(event.url))
            }
            is BlogEvent.TrackEndScroll -> {
                // The blog index is not tracked, and the same article is not reported twice in a row
                if (event.url != "https://app.example/blog/index.html" && event.url != lastTrackedUrl) {
                    // At first both values are null, so a null URL is skipped. After a page has
                    // been tracked, a null URL passes and is sent with a null article name.
                    lastTrackedUrl = event.url
                    analyticsTracker.trackEventWithParams(
                        "article__end__scroll",
                        "article_name" to event.url?.removeSurrounding("https://app.example/blog/", ".html")
                    )
                }
            }
        }
    }
}
