package tech.torravel.walkfit.components_compose.web_view

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/** Where the page load of a web view stands. */
sealed class LoadingState {
    object Initializing : LoadingState()
    data class Loading(val progress: Float) : LoadingState()
    object Finished : LoadingState()
}

/** The page a web view shows ([url]) and how far it has loaded. */
@Stable
class WebViewState(url: String) {
    var url: String by mutableStateOf(url)

    /** The url the view last started to load, so a changed [url] is loaded once. */
    var lastLoadedUrl: String? by mutableStateOf(null)
        internal set

    var loadingState: LoadingState by mutableStateOf(LoadingState.Initializing)
        internal set

    /** The view, once created. */
    val webView: MutableState<WebView?> = mutableStateOf(null)
}

/** Back navigation of a web view: whether its history allows going back, and doing it. */
@Stable
class WebViewNavigator {
    internal val canGoBackState = mutableStateOf(false)
    val canGoBack: State<Boolean> get() = canGoBackState

    internal var webView: WebView? = null

    fun navigateBack() {
        webView?.goBack()
    }
}

@Composable
fun rememberWebViewState(url: String): WebViewState = remember(url) { WebViewState(url) }

@Composable
fun rememberWebViewNavigator(): WebViewNavigator = remember { WebViewNavigator() }

/** Keeps a [WebViewState] and [WebViewNavigator] in step with the pages the view loads. */
open class WalkingWebViewClient : WebViewClient() {
    internal lateinit var state: WebViewState
    internal lateinit var navigator: WebViewNavigator

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        state.loadingState = LoadingState.Loading(0f)
        state.lastLoadedUrl = url
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        state.loadingState = LoadingState.Finished
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        navigator.canGoBackState.value = view.canGoBack()
    }
}

/** Reports the load progress of the page into the [WebViewState]. */
open class WalkingWebChromeClient : WebChromeClient() {
    internal lateinit var state: WebViewState

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (state.loadingState !is LoadingState.Finished) {
            state.loadingState = LoadingState.Loading(newProgress / 100f)
        }
    }
}
