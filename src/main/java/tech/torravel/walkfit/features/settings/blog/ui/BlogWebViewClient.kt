package tech.torravel.walkfit.features.settings.blog.ui

import android.webkit.WebResourceRequest
import android.webkit.WebView
import tech.torravel.walkfit.components_compose.web_view.WalkingWebViewClient

/**
 * Keeps blog pages inside the web view and hands any other link over to be opened externally.
 */
internal class BlogWebViewClient(
    private val onInternalUrl: (String) -> Unit,
    private val onExternalUrl: (String) -> Unit,
) : WalkingWebViewClient() {
    /**
     * Returning false lets the web view load blog pages itself. Returning true cancels the load
     * after the URL is handed out to be opened externally. The prefix check is on the whole
     * string, so any other scheme or host counts as external.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        request.url.toString().run {
            when {
                this.startsWith("https://app.example/blog/") -> {
                    onInternalUrl.invoke(this)
                    false
                }
                else -> {
                    onExternalUrl.invoke(this)
                    true
                }
            }
        }
}
