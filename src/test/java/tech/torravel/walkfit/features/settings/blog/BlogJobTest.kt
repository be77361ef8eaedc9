package tech.torravel.walkfit.features.settings.blog

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import com.walkfit.weightloss.steptracker.pedometer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import tech.torravel.walkfit.ui.main.MainScreensTest

/**
 * Blog: the settings hub's Blog opens the blog's index in a web view; an article's link stays in it,
 * any other link goes to the browser, and back leads out to the hub.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BlogJobTest : MainScreensTest() {

    @Before
    fun signedInWithAPlan() {
        signIn()
        finishOnboarding()
    }

    @Test
    fun k7_theBlogShowsItsIndexAndSendsOtherLinksToTheBrowser() {
        val shell = openShell()
        val navController = NavHostFragment.findNavController(shell)
        // As the home screen's navigator does for a tap on the profile in its header
        navController.navigate(R.id.action_walkfitHomeFragment_to_profile_nav)

        click(app.getString(R.string.settings_item_blog))
        waitFor(app.getString(R.string.settings_page_blog))
        await("the blog's index") { idle(); webView()?.let { shadowOf(it).lastLoadedUrl } == "https://app.example/blog/index.html" }

        val web = webView()!!
        assertFalse(web.webViewClient.shouldOverrideUrlLoading(web, link("https://app.example/blog/walking-for-beginners.html")))
        assertNull(nextStartedActivity())
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, link("https://shop.example/shoes")))
        var browser: Intent? = null
        await("the browser") { idle(); browser = nextStartedActivity(); browser != null }
        assertEquals(Intent.ACTION_VIEW, browser!!.action)
        assertEquals("https://shop.example/shoes", browser!!.dataString)

        shell.requireActivity().onBackPressedDispatcher.onBackPressed()
        await("the settings hub") { idle(); navController.currentDestination?.id == R.id.profile }
    }

    private fun webView(): WebView? {
        fun find(view: View): WebView? = view as? WebView ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
        }
        return main?.window?.decorView?.let(::find)
    }

    /** A tap on a link of the page, as the web view hands it to its client. */
    private fun link(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
