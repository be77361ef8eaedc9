/*
 * Shows the app's blog in a WebView, with a progress bar while article pages load and a freemium
 * overlay whose visibility follows the unlock state for the blog feature. BlogWebViewClient keeps
 * blog links inside the WebView, sends other links out through IntentUtils, and publishes a
 * loading flag. onViewCreated collects that flag and the freemium state only while the view
 * lifecycle is at least STARTED. Back presses walk the WebView history before being left to the
 * caller.
 */
package tech.torravel.walkfit.ui.settings.blog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import blogscreen.BaseBindingFragment
import blogscreen.BlogScrollListener
import tech.torravel.walkfit.components.extensions.setupToolbar
import extensions.withTransition
import features.FeatureSource
import intents.IntentUtils
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import premium.FreemiumManager
import tech.torravel.walkfit.databinding.FragmentBlogBinding
import tech.torravel.fitapps_analytics.AnalyticsManager

class BlogFragment : BaseBindingFragment<FragmentBlogBinding>() {

    /**
     * Both lateinit fields must be assigned before onViewCreated, which reads them straight away;
     * otherwise access throws UninitializedPropertyAccessException.
     */
    lateinit var freemium: FreemiumManager

    lateinit var analyticsTracker: AnalyticsManager

    override fun createBinding(container: ViewGroup?): FragmentBlogBinding {
        val inflater = layoutInflater
        // The binding is created through its generated static inflate methods
        val inflated = if (container == null) {
            FragmentBlogBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
        } else {
            // attachToParent is false because a fragment's view is added to the container by the
            // fragment manager, not by the inflater.
            FragmentBlogBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false)
        }
        return inflated as FragmentBlogBinding
    }

    override fun applyWindowInsets(
        start: Int,
        top: Int,
        end: Int,
        bottom: Int,
    ) {
        // Only the top inset goes to the app bar; the bottom inset is split between the web view
        // and the freemium overlay.
        binding.appBar.root.updatePadding(top = top)

        // Applies the bottom inset to the web view
        kotlinx.coroutines.a_2.U(binding.webView, null, null, null, bottom, 7)
        binding.freemium.updatePadding(bottom = bottom)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.appBar.toolbar)

        analyticsTracker.trackEvent("blog__screen__load", null)

        val client = BlogWebViewClient()
        binding.webView.webViewClient = client
        // Cached copies are used whenever present, whatever their age, so the blog can open
        // offline once visited.
        binding.webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        binding.webView.loadUrl("https://fitness-app.example/blog/index.html")
        val loadingOwner = viewLifecycleOwner
        val loadingFlow = client.isLoadingFlow
            .flowWithLifecycle(loadingOwner.lifecycle, Lifecycle.State.STARTED)
        // Collection stops below STARTED and restarts on return, so the views are updated only
        // while the screen is visible.
        loadingOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            loadingFlow.collect { isLoading: Boolean ->
                currentCoroutineContext().ensureActive()
                // The transition is started before the visibility changes so that the swap between
                // spinner and page animates.
                binding.webViewContainer.withTransition(transition = AutoTransition())
                binding.progressBar.isVisible = isLoading
                // isInvisible keeps the web view laid out while hidden, so its size is unchanged
                // during loading.
                binding.webView.isInvisible = isLoading
            }
        }

        binding.freemium.setOnUnlockPremiumClickListener {
            freemium.openUnlock(this@BlogFragment, FreemiumManager.Source.BLOG)
        }
        val freemiumFlow = freemium.observeUnlocked(FeatureSource.BLOG)
        val freemiumOwner = viewLifecycleOwner
        val visibleFreemiumFlow = freemiumFlow
            .flowWithLifecycle(lifecycle = freemiumOwner.lifecycle, minActiveState = Lifecycle.State.STARTED)
        freemiumOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            // A true value shows both the overlay and its background; false hides both.
            visibleFreemiumFlow.collect { showFreemium: Boolean ->
                currentCoroutineContext().ensureActive()
                binding.freemiumBackground.isVisible = showFreemium
                binding.freemium.isVisible = showFreemium
            }
        }

        val scrollState = Ref.ObjectRef<Any?>()
        binding.webView.setOnScrollChangeListener(BlogScrollListener(this, scrollState))
    }

    override fun onDestroyView() {
        // The WebView is destroyed while the binding is still reachable, before the base class
        // handles view teardown.
        binding.webView.destroy()
        super.onDestroyView()
    }

    override fun handleBackPress(): Boolean {
        analyticsTracker.trackEvent("article__back__click", null)

        // Returning true consumes the back press; false leaves it to the caller. The analytics
        // event above fires either way.
        return if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            true
        } else {
            false
        }
    }

    inner class BlogWebViewClient : WebViewClient() {

        /**
         * Starts false; each true set by a navigation is reset to false only by onPageFinished or
         * onReceivedError.
         */
        private val isLoading = MutableStateFlow(value = false)
        val isLoadingFlow = isLoading.asStateFlow()

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // The match is case-sensitive. For ".../blog/run.html" the event gets article_name
            // "run"; a URL without the ".html" suffix is passed whole, as removeSurrounding needs
            // both ends to match.
            return if (url.startsWith("https://fitness-app.example/blog/", false)) {
                analyticsTracker.trackEventWithParams(
                    eventName = "blog__any_article__click",
                    "article_name" to url.removeSurrounding("https://fitness-app.example/blog/", ".html")
                )

                // The index page never raises the loading flag, so returning to it shows no
                // spinner.
                if (url != "https://fitness-app.example/blog/index.html") {
                    isLoading.value = true
                }
                // Returning false lets the WebView load the blog URL itself; true for other URLs
                // stops it after the external open.
                false
            } else {
                IntentUtils.openUrl(view.context, url)
                true
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            if (url != "https://fitness-app.example/blog/index.html")
                isLoading.value = true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Any finished page clears the flag, including the index page, which never set it.
            isLoading.value = false
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?,
        ) {
            super.onReceivedError(view, request, error)
            isLoading.value = false
        }
    }
}
