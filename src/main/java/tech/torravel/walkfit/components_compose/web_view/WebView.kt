package tech.torravel.walkfit.components_compose.web_view

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Shows [state]'s page in an Android WebView. With [captureBackPresses], back goes back in the
 * page history while there is one. [onCreated] configures the new view before the clients are set.
 */
@Composable
fun WebView(
    state: WebViewState,
    modifier: Modifier = Modifier,
    captureBackPresses: Boolean = true,
    navigator: WebViewNavigator = rememberWebViewNavigator(),
    onCreated: (android.webkit.WebView) -> Unit = {},
    client: WalkingWebViewClient = remember { WalkingWebViewClient() },
    chromeClient: WalkingWebChromeClient = remember { WalkingWebChromeClient() },
    factory: ((Context) -> android.webkit.WebView?)? = null,
) {
    client.state = state
    client.navigator = navigator
    chromeClient.state = state
    val requestedUrl = remember { arrayOfNulls<String>(1) }
    BackHandler(enabled = captureBackPresses && navigator.canGoBack.value) {
        navigator.navigateBack()
    }
    AndroidView(
        factory = { context: Context ->
            // A null factory or a null view from it gives a plain WebView; the clients are set
            // after onCreated, and the view is stored in the state once both are attached.
            (factory?.invoke(context) ?: android.webkit.WebView(context)).apply {
                onCreated(this)
                webViewClient = client
                webChromeClient = chromeClient
            }.also { state.webView.value = it }
        },
        modifier = modifier,
        update = { view ->
            navigator.webView = view
            if (state.url != requestedUrl[0]) {
                requestedUrl[0] = state.url
                state.lastLoadedUrl = state.url
                view.loadUrl(state.url)
            }
        },
    )
}

/**
 * A [WebView] that also reports, with the page url, when the page is scrolled to its bottom.
 */
@Composable
fun WalkingWebView(
    state: WebViewState,
    modifier: Modifier = Modifier,
    captureBackPresses: Boolean = true,
    onScrollToBottom: (String) -> Unit = {},
    webViewNavigator: WebViewNavigator = rememberWebViewNavigator(),
    client: WalkingWebViewClient = remember { WalkingWebViewClient() },
) {
    WebView(
        state = state,
        modifier = modifier,
        captureBackPresses = captureBackPresses,
        navigator = webViewNavigator,
        onCreated = { view ->
            view.setOnScrollChangeListener { _, _, _, _, _ ->
                if (!view.canScrollVertically(1)) onScrollToBottom(view.url ?: state.url)
            }
        },
        client = client,
    )
}
