package tech.torravel.walkfit

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
        screenshot(splash, "1-splash")

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(StartActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)

        val start = Robolectric.buildActivity(StartActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        screenshot(start, "2-start")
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

    private fun screenshot(activity: ComponentActivity, name: String) {
        val dir = System.getProperty("walkfit.screenshots") ?: return
        val view = activity.window.decorView
        if (view.width == 0) {
            // A window that was never made visible (the splash) is laid out here to the screen's size.
            val metrics = activity.resources.displayMetrics
            view.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY),
            )
            view.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(dir, "$name.png").apply { parentFile?.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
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
