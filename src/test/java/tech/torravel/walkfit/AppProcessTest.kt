package tech.torravel.walkfit

import android.content.Intent
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.provider.FirebaseInitProvider
import com.walkfit.weightloss.steptracker.pedometer.BuildConfig
import dagger.hilt.EntryPoints
import com.walkfit.weightloss.steptracker.pedometer.R
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.Backend
import server.walkFitApi
import tech.torravel.walkfit.di.entry_points.InteractorsEntryPoint
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository
import tech.torravel.walkfit.ui.main.MainActivity

/**
 * Starts the app as its process starts on a device: the real App and its component graph, then the
 * manifest's providers (Firebase, then androidx.startup's initializers), with the backend stand-in
 * serving the API and holding one account.
 */
abstract class AppProcessTest {

    protected val app = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun startProcess() {
        endProcess()
        BuildConfig.API_URL = System.getProperty("walkfit.api.url")
        // What a device has and Robolectric leaves unset: the process named after the package, and an Android id.
        app.applicationInfo.processName = app.packageName
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${BuildConfig.APPLICATION_ID}.firebaseinitprovider")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${BuildConfig.APPLICATION_ID}.androidx-startup")
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * WorkManager and androidx.startup keep their instances in static fields, which outlive a test's
     * App in this JVM; cleared, the next App starts them afresh, as a new process does.
     */
    @After
    fun endProcess() {
        for (field in listOf("sDefaultInstance", "sDelegatedInstance")) WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    /** Signs in through the app's own login call, as the login screen does; returns the app's user repository. */
    protected fun signIn(): UserRepository {
        val interactor = EntryPoints.get(app, InteractorsEntryPoint::class.java).userIdInteractor
        val repository = interactor.javaClass.getDeclaredField("repository").apply { isAccessible = true }.get(interactor) as UserRepository
        // The login screen's call suspends while the main thread runs on; blocking it here could wait forever on
        // work the login hands to the main thread.
        val login = CoroutineScope(Dispatchers.IO).async { repository.login(EMAIL, PASSWORD) }
        while (!login.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        runBlocking { login.await() }
        return repository
    }

    /** The user finished onboarding with a personal plan: its goals stand where the app keeps them. */
    protected fun finishOnboarding() {
        SQLiteDatabase.openDatabase(app.getDatabasePath("walkfit.db").path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
            db.execSQL(
                "INSERT INTO personal_plan_goals (start_date, calories, distance, steps, time, goal_type) VALUES (?, ?, ?, ?, ?, ?)",
                arrayOf(LocalDate.now().toString(), 300, 5000, 8000, 60, "recommended"),
            )
        }
    }

    /** Starts MainActivity with [intent]; returns the fragment its nav graph shows once it reaches homeFragment. */
    protected fun openMain(intent: Intent): Fragment {
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        await("the bottom navigation") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            host.navController.currentDestination?.id == R.id.homeFragment && host.childFragmentManager.primaryNavigationFragment?.view != null
        }
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** The base account's login with [password]. */
    protected fun credentials(password: String) = buildJsonObject { put("email", EMAIL); put("password", password) }

    /** The next activity the app started, past the system's permission prompts that main opens as it starts. */
    protected fun nextStartedActivity(): Intent? {
        while (shadowOf(app).peekNextStartedActivity()?.action == PackageManager.ACTION_REQUEST_PERMISSIONS) shadowOf(app).nextStartedActivity
        return shadowOf(app).nextStartedActivity
    }

    protected fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    companion object {
        const val EMAIL = "walker@example.com"
        const val PASSWORD = "secret-1"
        val backend = Backend()
        val account: Backend.Account by lazy {
            val (token, _) = backend.signUp(buildJsonObject { put("email", EMAIL); put("password", PASSWORD); put("name", "Walker") })
            backend.account(token)
        }
        private var server: EmbeddedServer<*, *>? = null

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            account
            val port = java.net.ServerSocket(0).use { it.localPort }
            server = embeddedServer(Netty, port = port) { walkFitApi(backend) }.start(wait = false)
            System.setProperty("walkfit.api.url", "http://localhost:$port/")
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            server?.stop(0, 0)
        }
    }
}
