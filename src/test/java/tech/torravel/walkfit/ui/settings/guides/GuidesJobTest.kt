package tech.torravel.walkfit.ui.settings.guides

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import com.walkfit.weightloss.steptracker.pedometer.R
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import tech.torravel.walkfit.ui.main.MainScreensTest
import tech.torravel.walkfit.ui.settings.guide_preview.GuidePreviewActivity

/**
 * Guides library: a user whose account owns the guides (as the server says) opens Guides from the settings
 * hub; a guide is downloaded from the CDN and opens in the PDF viewer, and a download that fails is told.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuidesJobTest : MainScreensTest() {

    @Before
    fun signedInOwningTheGuides() {
        account.profile = JsonObject(account.profile + ("guides_purchased" to JsonArray(listOf(JsonPrimitive("guide_all")))))
        signIn()
        finishOnboarding()
        cdnUp = true
    }

    @Test
    fun k8_anOwnedGuideDownloadsFromTheCdnAndOpensInTheViewer() {
        val shell = openShell()
        NavHostFragment.findNavController(shell).navigate(R.id.action_walkfitHomeFragment_to_profile_nav)
        click(app.getString(R.string.settings_item_guides))

        val sleep = app.getString(R.string.guide_healthy_sleep)
        waitFor(sleep, app.getString(R.string.guide_weight_loss_nutrition), app.getString(R.string.guide_daily_mobility_guide), app.getString(R.string.guide_fat_burn_guide))
        click(sleep)

        var opened: Intent? = null
        await("the guide's preview") { idle(); opened = nextStartedActivity(); opened != null }
        assertEquals(GuidePreviewActivity::class.java.name, opened!!.component?.className)
        assertEquals(guide.size.toLong(), File(opened!!.getStringExtra("file_path")!!).length())

        // The downloaded guide opens in the PDF viewer under its title (Robolectric has no PDF renderer to draw its pages)
        val preview = Robolectric.buildActivity(GuidePreviewActivity::class.java, opened).setup().get()
        await("the preview's title") { idle(); preview.supportActionBar?.title == sleep }
    }

    /** The CDN failing, the guide does not open: the user is told and the guide stays to be downloaded. */
    @Test
    fun k8_aGuideTheCdnFailsToServeShowsAnErrorAndStaysUndownloaded() {
        cdnUp = false
        validateNetwork()
        val shell = openShell()
        NavHostFragment.findNavController(shell).navigate(R.id.action_walkfitHomeFragment_to_profile_nav)
        click(app.getString(R.string.settings_item_guides))
        click(app.getString(R.string.guide_healthy_sleep))

        await("the error") { idle(); ShadowToast.getTextOfLatestToast() == app.getString(R.string.error_unknown) }
        assertNull(nextStartedActivity())
        assertFalse(app.cacheDir.walk().any { it.name == "healthy_sleep.pdf" })
    }

    companion object {
        private val guide = "%PDF-1.4\n%%EOF\n".toByteArray()
        private var cdnUp = true

        /** The guides' CDN serves [guide] for every guide while it is up; no other https host answers here. */
        @JvmStatic
        @BeforeClass
        fun cdn() = URL.setURLStreamHandlerFactory { protocol ->
            if (protocol != "https") null else object : URLStreamHandler() {
                override fun openConnection(url: URL): URLConnection = object : HttpURLConnection(url) {
                    override fun connect() = Unit
                    override fun disconnect() = Unit
                    override fun usingProxy() = false
                    override fun getResponseCode() = if (cdnUp && url.host == "cdn.example" && url.path.endsWith(".pdf")) HTTP_OK else HTTP_NOT_FOUND
                    override fun getContentLengthLong() = guide.size.toLong()
                    override fun getInputStream() = guide.inputStream()
                }
            }
        }
    }
}
