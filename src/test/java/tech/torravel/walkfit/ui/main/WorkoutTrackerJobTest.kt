package tech.torravel.walkfit.ui.main

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.os.Looper
import android.os.SystemClock
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.core.os.bundleOf
import com.walkfit.weightloss.steptracker.pedometer.R
import java.time.Duration
import android.media.MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.Uri
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.location.LocationResult
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.util.DataSource
import tech.torravel.walkfit.CastReceiver
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import tech.torravel.walkfit.chromecast.server.WorkoutVideoCastServer
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.domain.workout.manager.WorkoutVideoFilesManager
import tech.torravel.walkfit.features.workout.controller.WorkoutController
import tech.torravel.walkfit.domain_impl.workout.providers.WorkoutFileProviderImpl
import tech.torravel.walkfit.ui.bottom_navigation.BottomNavigationFragment

/**
 * From the Workouts tab a user opens the catalogue's plan and its workout, whose preview lists the
 * workout's blocks, and starts it: the tracker runs the blocks as their time passes, with the target pace of the
 * user's speed, and records the route of the location fixes and its blocks' own calories and distance; once they are
 * done its Done finishes the workout to its complete screen, with the steps the phone counted, which the upload
 * carries, and that screen's Done returns to home's Home tab; its media are cleared. With a cast session
 * connected, its clips play on the TV from the phone.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@OptIn(ExperimentalComposeUiApi::class)
class WorkoutTrackerJobTest : MainScreensTest() {

    @Test
    fun aStartedWorkoutRunsItsBlocksAndFinishesToItsCompleteScreen() {
        // A metric user of 82.5 kg and 176 cm, whose phone has a step counter
        account.profile = JsonObject(account.profile + mapOf("units" to JsonPrimitive("metric"), "weight" to JsonPrimitive(82.5), "height" to JsonPrimitive(176.0)))
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER, true)
        val sensors = app.getSystemService(SensorManager::class.java)!!
        val stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER).also { shadowOf(sensors).addSensor(it) }
        // With the preview's warm-up and cool-down switched on
        val host = startWorkout(sections = listOf("Warm up", "Cool down"))
        // With location granted, the running workout's tracker registers for location updates; the fixes reported to
        // its callback make the workout's route
        val workout = (host.requireActivity() as MainActivity).pedometerServiceHolder.getService()!!.controllers!!
            .filterIsInstance<WorkoutController>().single()
        val gps = workout.gpsRoutesTracker.tracker
        await("the location updates") { idle(); gps.isUpdating }
        gps.locationCallback.onLocationResult(LocationResult.create(listOf(52.52, 52.53).map { Location("fused").apply { latitude = it; longitude = 13.4 } }))
        // A universal audio track, prefetched for every workout (the stand-in server lists none), and the videos
        // this workout downloaded
        val files = WorkoutFileProviderImpl(app)
        val track = files.audioDir.resolve("get_ready").apply { mkdirs() }.resolve("ready.mp3").apply { writeText("ready") }
        val videos = files.videosFolder.listFiles().orEmpty().toList()
        assertTrue(videos.isNotEmpty())
        // The 15 s intro, then each block once shown runs its time (its time left is worked out from periods stamped
        // with the wall clock, which Robolectric's looper does not move): warm-up, training and cool-down
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        for ((block, minutes) in listOf("Easy walk" to 3L, "Brisk walk" to 10L, "Easy walk" to 2L)) {
            waitFor(block)
            if (block == "Brisk walk") {
                // The target pace, in minutes a km, is the user's speed at the brisk walk's 125 steps a minute
                // (a step of 176 / 400 + 0.37 m)
                val pace = 60 / ((176.0 / 400 + 0.37) * 125 * 60 / 1000)
                waitFor("Target pace", "%02d’%02d’’".format(pace.toInt(), ((pace - pace.toInt()) * 60).toInt()))
                // The phone's counter reports once the workout collects the steps its own counter hands on, which it starts
                // a moment after it runs (on a background thread, once it has read the user)
                await("the workout collecting steps") { idle(); walkSteps(workout).subscriptionCount.value > 0 }
                // The phone's step counter reports its running totals: 1,940 steps walked
                for (total in listOf(1000f, 2940f)) {
                    shadowOf(sensors).sendSensorEventToListeners(
                        SensorEventBuilder.newBuilder(stepCounter, floatArrayOf(total)).setTimestamp(SystemClock.elapsedRealtimeNanos()).build(),
                    )
                    idle()
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes))
            idle()
        }
        // Once the cool-down's time has run out (its timer may start a moment after its block shows) the workout is
        // stored, and the tracker's own Done finishes it to its complete screen, with the steps counted
        fun stored() = db { it.rawQuery("SELECT COUNT(*) FROM history_activity", null).use { c -> c.moveToFirst(); c.getInt(0) } }
        await("the stored workout") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); idle(); stored() == 1 }
        // with its route (written after the workout's row)
        await("the stored route") { idle(); db { it.rawQuery("SELECT latitude FROM history_gps ORDER BY gps_point_position", null).use { c -> List(c.count) { i -> c.moveToPosition(i); c.getDouble(0) } } } == listOf(52.52, 52.53) }
        // and its blocks, each with its own calories and distance: the brisk walk's are no more than the workout's
        val brisk = "SELECT d.calories <= a.calories AND d.distance <= a.distance FROM history_workout_detail d JOIN history_activity a ON a.id = d.activity_id WHERE d.exercise_name = ?"
        assertEquals(listOf(1), db { it.rawQuery(brisk, arrayOf("Brisk walk")).use { c -> List(c.count) { i -> c.moveToPosition(i); c.getInt(0) } } })
        click(app.getString(R.string.workout_end_completed_action))
        await("the complete screen") { idle(); host.navController.currentDestination?.id == R.id.workoutCompleteFragment }
        waitFor("Workout time", "Active calories", "~1,940")
        // The friends bonus, the share of the plan's daily step goal those steps make, is signed once
        waitFor("+24% from friends")
        // The stored workout's summary shows it and stays until Back, which returns to the complete screen
        val (id, name) = db { it.rawQuery("SELECT id, name FROM history_activity", null).use { c -> c.moveToFirst(); c.getString(0) to c.getString(1) } }
        host.navController.navigate(R.id.indoorSummaryFragment, bundleOf("activityId" to id))
        waitFor(name)
        assertEquals(R.id.indoorSummaryFragment, host.navController.currentDestination?.id)
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        await("the complete screen again") { idle(); host.navController.currentDestination?.id == R.id.workoutCompleteFragment }
        // Its Done sends the workout to the server at once
        click(app.getString(R.string.workout_complete_done))
        await("the workout uploaded") { idle(); account.activities.values.any { it["steps"].toString() == "1940" && it["calories"].toString().toDouble() > 0 } }
        // and returns to home's Home tab, where the finished workout's rate-us request opens
        await("the rate-us sheet over home's Home tab") {
            idle()
            val shell = host.childFragmentManager.primaryNavigationFragment as? BottomNavigationFragment
            shell?.view?.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.selectedItemId == R.id.tabHome &&
                host.navController.currentBackStack.value.any { it.destination.id == R.id.rate_us_dialog }
        }
        // The finished workout's media are cleared; the prefetched tracks stay for the next one
        await("the workout's media cleared") { idle(); videos.none { it.exists() } }
        assertTrue(track.exists())
    }

    /**
     * With a cast session connected, the started (fitness) workout queues its exercises' clips on the session,
     * each at an address of the phone's own server, which answers with the clip prepared for casting.
     */
    @Test
    @Config(shadows = [CastReceiver::class, CastReceiver.Sessions::class, CastReceiver.Session::class, CastReceiver.Client::class, CastReceiver.Queue::class])
    fun aConnectedCastSessionPlaysTheWorkoutsClipsFromThePhone() {
        phoneWifiOnLoopback()
        // The clip FFmpeg prepares for casting (it isn't here) from the training block's video, under the name the app
        // gives it (exercise, seconds, video)
        val clips = WorkoutFileProviderImpl(app).workoutVideoFilesDir.apply { mkdirs() }
        val clip = clips.resolve("2_600.0d_brisk_walk.mp4").apply { writeText("prepared brisk walk") }
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(clip)), METADATA_KEY_HAS_VIDEO, "yes")
        // Casting is for the workouts of fitness exercises, whose videos the player shows
        startWorkout { db { it.execSQL("UPDATE workout_exercises SET type = 'fitness'") } }
        await("the clips queued on the session") { idle(); CastReceiver.queued.isNotEmpty() }
        val addresses = CastReceiver.queued.map { it.media!!.contentId }
        assertEquals(listOf("Brisk walk"), CastReceiver.queued.map { it.media!!.metadata!!.getString(MediaMetadata.KEY_TITLE) })
        for (address in addresses) {
            val bytes = (URL(address).openConnection() as HttpURLConnection).apply { readTimeout = 20_000 }.inputStream.use { it.readBytes() }
            assertEquals(clips.resolve(address.substringAfterLast('/')).readText(), String(bytes))
        }
    }

    /**
     * The phone's clip server answers a cast receiver's range of more bytes than the clip holds, and a range of
     * the clip's last bytes, with those bytes of the clip.
     */
    @Test
    fun theClipServerAnswersRangesWithTheClipsOwnBytes() {
        validateNetwork()
        phoneWifiOnLoopback()
        val clip = File(app.cacheDir, "brisk_walk.mp4").apply { writeText("prepared brisk walk") }
        val server = WorkoutVideoCastServer(app, object : WorkoutVideoFilesManager {
            override suspend fun getVideoFile(filePath: String) = clip
            override fun getVideoPath(exercise: WorkoutExercise) = clip.name
            override fun downloadExerciseVideo(workoutId: Long, exercise: WorkoutExercise): Job? = null
            override fun clear() = Unit
            override fun reset() = Unit
        })
        runBlocking { server.start() }
        try {
            val address = runBlocking { server.createCastVideoFileUrl("assets/" + clip.name) }
            for ((range, expected) in listOf("bytes=0-1048575" to ("bytes 0-18/19" to "prepared brisk walk"), "bytes=-4" to ("bytes 15-18/19" to "walk"))) {
                val connection = (URL(address).openConnection() as HttpURLConnection).apply { setRequestProperty("Range", range) }
                assertEquals(206, connection.responseCode)
                assertEquals(expected.first, connection.getHeaderField("Content-Range"))
                assertEquals(expected.second, connection.inputStream.use { String(it.readBytes()) })
            }
        } finally {
            runBlocking { server.stop() }
        }
    }

    /** The phone's Wi-Fi address, which the clips' server listens on, is this machine's. */
    private fun phoneWifiOnLoopback() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val link = LinkProperties().also { properties ->
            val address = LinkAddress::class.java.getConstructor(InetAddress::class.java, Int::class.java)
                .newInstance(InetAddress.getLoopbackAddress(), 8)
            LinkProperties::class.java.getMethod("addLinkAddress", LinkAddress::class.java).invoke(properties, address)
        }
        shadowOf(connectivity).setLinkProperties(connectivity.activeNetwork, link)
    }
}
