package tech.torravel.walkfit

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.splashscreen.R as SplashR
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.walkfit.weightloss.steptracker.pedometer.BuildConfig
import com.walkfit.weightloss.steptracker.pedometer.R
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.Backend
import server.walkFitApi
import tech.torravel.walkfit.ui.splash.SplashActivity
import tech.torravel.walkfit.ui.start.StartActivity

/**
 * The app's start as a user meets it: the real App and its component graph, the launcher
 * SplashActivity, and the screen it leads a new user to, with the backend stand-in serving the API.
 * Run with -Dwalkfit.screenshots=DIR to keep a PNG of each screen reached.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun newUserGoesFromSplashToStartScreen() {
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is App)
        // The platform creates the manifest's providers as the process starts, highest initOrder first;
        // Robolectric leaves that to the test. Firebase's provider sets up the default FirebaseApp, then
        // androidx.startup's provider runs the app's initializers (work, notifications, Sentry, ...).
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${BuildConfig.APPLICATION_ID}.firebaseinitprovider")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${BuildConfig.APPLICATION_ID}.androidx-startup")

        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // The splash keeps the system splash screen up until it hands over (its keep-on-screen condition
        // holds every frame), so its window is not made visible: Robolectric would draw frames forever.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).create().start().postCreate(null).resume().get()
        shadowOf(Looper.getMainLooper()).idle()
        screenshot("1-splash") { splashPicture(splash) }

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(StartActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)

        val start = Robolectric.buildActivity(StartActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        screenshot("2-start") { windowPicture(start) }
        assertTrue(texts(start).contains(start.getString(R.string.start_title)))
    }

    private fun texts(activity: ComponentActivity): List<String> {
        val root = findComposeRoot(activity.window.decorView) ?: return emptyList()
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::walk)
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    private fun findComposeRoot(view: View): ViewRootForTest? = when {
        view is ViewRootForTest -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findComposeRoot(view.getChildAt(it)) }
        else -> null
    }

    /** Saves [picture] as DIR/[name].png when -Dwalkfit.screenshots=DIR is given. */
    private fun screenshot(name: String, picture: () -> Bitmap) {
        val dir = System.getProperty("walkfit.screenshots") ?: return
        val file = File(dir, "$name.png").apply { parentFile?.mkdirs() }
        file.outputStream().use { picture().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    private fun windowPicture(activity: ComponentActivity): Bitmap {
        val view = activity.window.decorView
        return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    /**
     * The system draws the splash screen, not the activity, and Robolectric draws none: this paints what
     * the system shows from the activity's starting theme, its splash background with the icon centred.
     */
    private fun splashPicture(activity: ComponentActivity): Bitmap {
        val metrics = activity.resources.displayMetrics
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val theme = activity.resources.newTheme().apply { applyStyle(R.style.Theme_WalkFit_Starting, true) }
        val splash = intArrayOf(SplashR.attr.windowSplashScreenBackground, SplashR.attr.windowSplashScreenAnimatedIcon)
        val values = theme.obtainStyledAttributes(splash)
        canvas.drawColor(values.getColor(0, Color.WHITE))
        values.getDrawable(1)?.let { icon ->
            val size = (96 * metrics.density).toInt()
            val left = (metrics.widthPixels - size) / 2
            val top = (metrics.heightPixels - size) / 2
            icon.setBounds(left, top, left + size, top + size)
            icon.draw(canvas)
        }
        values.recycle()
        return bitmap
    }

    companion object {
        private var server: EmbeddedServer<*, *>? = null

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            val port = java.net.ServerSocket(0).use { it.localPort }
            server = embeddedServer(Netty, port = port) { walkFitApi(Backend()) }.start(wait = false)
            System.setProperty("walkfit.api.url", "http://localhost:$port/")
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            server?.stop(0, 0)
        }
    }
}
