/*
 * Reports a BlogEvent carrying the current page URL once the WebView can no longer scroll down,
 * checking on every scroll change.
 */
package tech.torravel.walkfit.features.settings.blog.ui

import android.view.View
import android.webkit.WebView
import tech.torravel.walkfit.features.settings.blog.ui.model.BlogEvent

class WebViewScrollListener(
    private val webView: WebView,
    private val onNewEvent: (BlogEvent) -> Unit
) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val currentUrl = webView.url
        // A positive direction asks whether the page can still scroll down.
        if (!webView.canScrollVertically(Int.MAX_VALUE)) {
            // This fires on each scroll callback that arrives while the page is at its bottom, so
            // one page can yield several events.
            onNewEvent(BlogEvent.TrackEndScroll(currentUrl))
        }
    }

}
