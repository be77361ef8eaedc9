package tech.torravel.walkfit.ui.main

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.LocaleList
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.walkfit.weightloss.steptracker.pedometer.R
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import tech.torravel.walkfit.AppProcessTest
import tech.torravel.walkfit.PlayStore
import org.robolectric.annotation.Config
import android.Manifest
import android.content.ComponentName
import android.media.MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO
import android.net.Uri
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import server.Backend
import tech.torravel.fitapps_core_android.file.FileManager
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutVideoFileInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.providers.WorkoutFileProviderImpl
import tech.torravel.walkfit.ui.pedometer.PedometerService

/**
 * What the job tests of the main shell's screens share: the shell opened as the splash hands over
 * to it, the app's own workers run as WorkManager runs them, and the screens read and tapped
 * through the Compose semantics of every window (sheets and dialogs have windows of their own).
 */
@OptIn(ExperimentalComposeUiApi::class)
abstract class MainScreensTest : AppProcessTest() {

    /**
     * Frames at a display's pace, drawn as the looper's clock moves on: Robolectric's own vsync moves
     * the clock itself, and a loading spinner's endless animation then never lets the looper go idle.
     */
    @Before
    fun framesAtSixtyHertz() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    private var controller: ActivityController<MainActivity>? = null

    /** Starts MainActivity as the splash does for a signed-in user (extras of a push or link added to [intent]). */
    protected fun launch(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent.putExtra("key_show_welcome", false)).setup()
            .also { controller = it }.get().also { main = it }

    /** Main loses the front for a moment (a system dialog over it) and comes back. (Not stopped: Robolectric answers
     * the pedometer service's unbinding with onServiceDisconnected(null).) */
    protected fun pauseAndResume() {
        controller!!.pause().resume()
    }

    /** Hands main a new intent, as Android does when a link opens the running activity. */
    protected fun newIntent(intent: Intent) {
        controller!!.newIntent(intent)
    }

    /**
     * Launches main and waits for its bottom-navigation shell on the home tab; returns the shell. Where Google Play's
     * store stands in (without it the app can't check its products and opens no paywall), the user first leaves the
     * paywall main opens for the unpaid user once its startup checks are done (5 s on the looper's clock after they began).
     */
    protected fun openShell(): Fragment {
        val host = launch().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        fun shell() = host.childFragmentManager.primaryNavigationFragment?.takeIf { it.isAdded && it.view?.findViewById<View>(R.id.bottom_navigation) != null }
        if (javaClass.getAnnotation(Config::class.java)?.shadows.orEmpty().contains(PlayStore::class)) leaveStartupPaywall(host)
        val end = System.currentTimeMillis() + 60_000
        while (host.navController.currentDestination?.id != R.id.homeFragment || shell() == null) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for the bottom navigation; at ${host.navController.currentDestination}" }
            idle()
        }
        return shell()!!
    }

    /** Opens the settings hub from the shell, then its Account settings once they show the account; returns the shell. */
    protected fun openAccountSettings(): Fragment = openShell().also { shell ->
        // As the home screen's navigator does for a tap on the profile in its header
        NavHostFragment.findNavController(shell).navigate(R.id.action_walkfitHomeFragment_to_profile_nav)
        click(app.getString(R.string.settings_item_account))
        waitFor(app.getString(R.string.edit_account_delete_account))
    }

    /** Waits for main's startup paywall (the looper's clock moving on) and leaves it with Back, as the user does. */
    protected fun leaveStartupPaywall(host: NavHostFragment) {
        await("the startup paywall") { idle(); host.navController.currentDestination?.id == R.id.unlockC33Fragment }
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /** Leaves the app's screen as the user does; left running, it kept the next test's screens from answering. */
    @After
    fun closeMain() {
        // Robolectric's destroy takes the activity's views away, while its startup coroutine may still be between two
        // steps; what that step then throws would reach Crashlytics' handler, which ends the JVM when no default
        // handler stands behind it. Android keeps a destroyed activity's views, so that throw is the host's alone.
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        // Robolectric answers the pedometer service's unbinding with onServiceDisconnected(null), which Android never does
        controller?.let { runCatching { it.pause().stop() }; runCatching { it.destroy() } }
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
    }

    /** Enqueues the worker (some are internal to the app's module, so it is named) and waits for it to succeed. */
    protected fun runWorker(className: String, input: Data = Data.EMPTY) {
        @Suppress("UNCHECKED_CAST")
        val worker = Class.forName(className) as Class<out ListenableWorker>
        val request = OneTimeWorkRequest.Builder(worker).setInputData(input).build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        await("$className to finish") { workManager.getWorkInfoById(request.id).get()?.state?.isFinished == true }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get()?.state)
    }

    /** The activity whose windows are read: main, or a screen the user passes through before it. */
    protected var main: Activity? = null

    /** The Compose views of the main screen's window and of the dialogs and sheets over it. */
    private fun composeRoots(): List<ViewRootForTest> {
        fun find(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun dialogs(manager: FragmentManager): List<View> = manager.fragments.flatMap { fragment ->
            listOfNotNull((fragment as? DialogFragment)?.dialog?.window?.decorView) + dialogs(fragment.childFragmentManager)
        }
        val activity = main ?: return emptyList()
        return (listOf(activity.window.decorView) + (activity as? FragmentActivity)?.let { dialogs(it.supportFragmentManager) }.orEmpty()).flatMap(::find)
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    protected fun SemanticsNode.texts(): List<String> = all().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    protected fun nodes(): List<SemanticsNode> = composeRoots().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    /** The texts shown in every window. */
    protected fun texts(): List<String> = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** The content descriptions shown in every window: what an image names to the user. */
    protected fun descriptions(): List<String> = nodes().flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    /**
     * The steps a walk's or workout's own counter hands on, which it counts only while it collects them: from a moment
     * after it runs (on a background thread, once it has read the user) until it ends.
     */
    protected fun walkSteps(controller: Any) = listOf("healthDataManager", "coreHealthDataManager", "stepCounter", "newSteps")
        .fold(controller) { owner, field -> owner.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(owner) } as MutableSharedFlow<*>

    /** Runs the main looper on and lays the Compose views out, as Robolectric does only when asked. */
    protected fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        composeRoots().forEach { it.measureAndLayoutForTest() }
    }

    /** Waits until every one of [expected] is shown. */
    protected fun waitFor(vararg expected: String) {
        val end = System.currentTimeMillis() + 40_000
        while (!texts().containsAll(expected.toList())) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for ${expected.toList()}; shown: ${texts()}" }
            idle()
            Thread.sleep(20)
        }
    }

    /** A device's network is validated and has a transport (Wi-Fi); Robolectric's has neither, and the app's syncs, sends and flow loading wait for them. */
    protected fun validateNetwork() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork!!, capabilities)
    }

    /** Scrolls the innermost vertical list on by [dy] pixels, as a swipe does (a row of days scrolls sideways). */
    protected fun scrollDown(dy: Float) {
        nodes().lastOrNull { SemanticsActions.ScrollBy in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }?.let { it.config[SemanticsActions.ScrollBy].action!!(0f, dy) }
        idle()
    }

    /** Taps the innermost clickable element that shows [text], then lets the screen [settle]. */
    protected fun click(text: String, settle: () -> Unit = ::idle) {
        waitFor(text)
        nodes().filter { SemanticsActions.OnClick in it.config && text in it.texts() }.minBy { it.all().size }
            .config[SemanticsActions.OnClick].action!!()
        settle()
    }

    /**
     * A signed-in user opens the Workouts tab's plan and starts its first workout, its preview
     * lists the workout's training block; returns main's nav host once the tracker shows. [beforePlan] runs once
     * the catalogue is synced, before the plan opens; the preview's [sections] switches are tapped before the start.
     */
    protected fun startWorkout(sections: List<String> = emptyList(), beforePlan: () -> Unit = {}): NavHostFragment {
        // Robolectric's retriever knows no media: the exercises' videos, at the paths the app downloads them to, have video
        val videos = GetWorkoutVideoFileInteractorImpl(FileManager(), WorkoutFileProviderImpl(app))
        for (name in backend.media.keys) {
            val file = videos.getVideoFile(System.getProperty("walkfit.api.url") + Backend.MEDIA_PATH + name)
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(file)), METADATA_KEY_HAS_VIDEO, "yes")
        }
        validateNetwork()
        signIn()
        finishOnboarding()
        val shell = openShell()
        shell.requireView().requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tabWorkouts
        val end = System.currentTimeMillis() + 40_000
        while ("Walk into shape" !in texts()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for the plan; shown: ${texts()}" }
            scrollDown(200f)
        }
        beforePlan()
        click("Walk into shape")
        waitFor("First brisk walk")
        click("Start workout")
        // The preview lists the workout's training block with its exercise and time
        waitFor("Training", "Brisk walk", "10:00")
        sections.forEach { click(it) }
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val service = Robolectric.buildService(PedometerService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PedometerService::class.java), service.get().onBind(Intent(app, PedometerService::class.java)),
        )
        while (shadowOf(app).nextStartedService != null) Unit
        click("Continue") {
            while (shadowOf(app).peekNextStartedService() == null) shadowOf(Looper.getMainLooper()).runOneTask()
        }
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)
        val host = shell.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        await("the tracker") { idle(); host.navController.currentDestination?.id == R.id.workoutTrackerFragment }
        return host
    }

    /** Step records of another source on the server, one per day, at noon. */
    protected fun postSteps(steps: Map<LocalDate, Int>) {
        val zone = ZoneId.systemDefault()
        backend.postIntradays(account, buildJsonObject {
            putJsonArray("data") {
                addJsonObject {
                    put("id", "phone")
                    put("source", "pedometer")
                    putJsonArray("records") {
                        for ((day, value) in steps) {
                            val end = day.atTime(12, 0).atZone(zone).toEpochSecond()
                            addJsonObject { put("record_type", "steps"); put("value", value); put("start", end - 3600); put("end", end) }
                        }
                    }
                }
            }
        }, zone.rules.getOffset(Instant.now()).totalSeconds)
    }

    /**
     * The device's clock reads [hour] o'clock on a day that starts its week: the zone is the one where it is that hour
     * now, and the locale's first day of the week (its "fw" key) is today. Returns what puts both back.
     */
    protected fun onTheWeeksFirstDayAt(hour: Int): () -> Unit {
        val zone = TimeZone.getDefault()
        val configuration = Configuration(app.resources.configuration)
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(hour - Instant.now().atOffset(ZoneOffset.UTC).hour)))
        // Android sets the default locale from the configuration's as a screen starts
        val locale = Locale.forLanguageTag("en-US-u-fw-" + LocalDate.now().dayOfWeek.name.take(3).lowercase())
        app.resources.updateConfiguration(Configuration(configuration).apply { setLocales(LocaleList(locale)) }, app.resources.displayMetrics)
        Locale.setDefault(locale)
        return {
            TimeZone.setDefault(zone)
            app.resources.updateConfiguration(configuration, app.resources.displayMetrics)
            Locale.setDefault(configuration.locales[0])
        }
    }

    /** Steps on the first day of last week, on the server, loaded into the app's days as its worker loads them. */
    protected fun lastWeekHasSteps() {
        postSteps(mapOf(LocalDate.now().minusWeeks(1) to 6000))
        runWorker("tech.torravel.walkfit.domain_impl.history.daily_goals.workers.LoadDailyGoalsWorker", Data.Builder().putString("sort_order", "desc").build())
    }

    protected fun <T> db(block: (SQLiteDatabase) -> T): T =
        SQLiteDatabase.openDatabase(app.getDatabasePath("walkfit.db").path, null, SQLiteDatabase.OPEN_READWRITE).use(block)
}
