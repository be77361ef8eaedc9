/*
 * Shows the blog as a web page under a top bar and sends every interaction to BlogViewModel as an
 * event. The web view client turns link clicks into article or external-URL events, and reaching
 * the page bottom becomes a tracking event. Back presses become a BackPressed event. The screen
 * collects the view model's effects and either steps back in web history, leaves the screen, or
 * opens a link outside the app. One WebViewNavigator is shared by the effect handler and the web
 * view, so both act on the same page history.
 */
package tech.torravel.walkfit.features.settings.blog.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.appNavController
import tech.torravel.fitapps_core_android.utils.UrlUtils
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WalkingCaptionSemiBold
import tech.torravel.walkfit.components_compose.WalkingTopAppBar
import tech.torravel.walkfit.components_compose.greyScaffold
import tech.torravel.walkfit.components_compose.web_view.LoadingState
import tech.torravel.walkfit.components_compose.web_view.WalkingWebView
import tech.torravel.walkfit.components_compose.web_view.WebViewNavigator
import tech.torravel.walkfit.components_compose.web_view.rememberWebViewNavigator
import tech.torravel.walkfit.components_compose.web_view.rememberWebViewState
import tech.torravel.walkfit.features.settings.blog.ui.model.BlogEffect
import tech.torravel.walkfit.features.settings.blog.ui.model.BlogEvent
import tech.torravel.walkfit.features.settings.blog.ui.model.BlogState

@Composable
fun BlogScreen(
    modifier: Modifier = Modifier,
    model: BlogViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val appNavController = appNavController()
    val webViewNavigator = rememberWebViewNavigator()
    // Keyed on Unit, the collector starts once when the screen enters composition and is not
    // restarted on recomposition.
    LaunchedEffect(Unit) {
        model.effects.collect {
            when (it) {
                BlogEffect.NavigateUp -> {
                    // Go back inside the web view first, leave the screen only when there is no page history
                    if (webViewNavigator.canGoBack.value) webViewNavigator.navigateBack()
                    else appNavController.navigateUp()
                }
                is BlogEffect.OpenExternalUrl -> {
                    UrlUtils.openUrl(context, it.url)
                }
            }
        }
    }
    // Back presses are taken here instead of by the web view, so the view model can track them
    // before answering with NavigateUp.
    BackHandler(onBack = remember(model) { { model.handleEvent(BlogEvent.BackPressed) } })
    // remember(model) keeps the same callback for as long as the view model instance is unchanged.
    SideKeyEffect(Unit, remember(model) { { model.handleEvent(BlogEvent.ScreenLoaded) } })
    BlogScreenContent(
        state = model.state.collectAsState().value,
        onEvent = model::handleEvent,
        modifier = modifier,
        webViewNavigator = webViewNavigator,
    )
}

@Composable
internal fun BlogScreenContent(
    state: BlogState,
    onEvent: (BlogEvent) -> Unit,
    modifier: Modifier,
    webViewNavigator: WebViewNavigator,
) {
    greyScaffold(
        modifier = modifier,
        topBar = {
            WalkingTopAppBar(
                title = {
                    WalkingCaptionSemiBold(
                        text = stringResource(id = R.string.settings_page_blog),
                    )
                },
            )
        },
    ) {
        // The web view opens on the blog index, which is the one URL the view model leaves out of
        // end-of-scroll tracking.
        val webViewState = rememberWebViewState("https://app.example/blog/index.html")
        val onArticleClick: (String) -> Unit = remember(onEvent) { { onEvent(BlogEvent.ArticleClick(it)) } }
        val onExternalUrlClick: (String) -> Unit = remember(onEvent) { { onEvent(BlogEvent.ExternalUrlClick(it)) } }
        // The client is remembered without keys, so it keeps the callbacks from the first
        // composition even if onEvent changes later.
        val client = remember { BlogWebViewClient(onArticleClick, onExternalUrlClick) }
        // Back presses are not captured here because BlogScreen's BackHandler handles them and
        // goes back through the shared navigator.
        WalkingWebView(
            state = webViewState,
            modifier = Modifier.fillMaxSize(),
            captureBackPresses = false,
            onScrollToBottom = remember(onEvent) { { onEvent(BlogEvent.TrackEndScroll(it)) } },
            webViewNavigator = webViewNavigator,
            client = client,
        )
        // Until the page state is LoadingState.Finished, a white box with a spinner covers the web
        // view; the overlay fades out once loading finishes.
        Crossfade(
            targetState = webViewState.loadingState !is LoadingState.Finished,
            label = "WebView cross fade animation"
        ) {
            if (it) {
                Box(
                    modifier = Modifier.fillMaxSize()
                        .background(Color.White),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(modifier = Modifier.size(32.dp))
                }
            }
        }
    }
}
