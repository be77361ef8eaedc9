/*
 * Checks that a locale-change broadcast deletes the downloaded workout audio and queues the unique
 * work for plans, universal audio and both widgets again. The test records each work name's ids
 * first, then waits until every name has an id it did not have before, so old entries left in
 * WorkManager can't pass the check.
 */
package tech.torravel.walkfit.receivers

import android.content.Intent
import androidx.work.WorkManager
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.torravel.walkfit.AppProcessTest

/** Locale change: the system tells the app that the user picked another language. */
@RunWith(RobolectricTestRunner::class)
class LocaleChangeJobTest : AppProcessTest() {

    @Test
    fun n2_aNewLanguageDropsTheSpokenAudioAndQueuesPlansAudioAndWidgetsAgain() {
        signIn()
        val audio = app.filesDir.resolve("workout/audio")
        // The old-language file makes the audio folder non-empty, so the final check shows the
        // whole folder is removed.
        audio.resolve("universal").apply { mkdirs() }.resolve("go.mp3").writeText("spoken in the old language")
        val workManager = WorkManager.getInstance(app)
        val names = listOf("sync_training_plans", "load_workout_universal_audio_tracks", "refresh_daily_goals_widget_worker", "refresh_streak_widget_worker")
        fun ids(name: String) = workManager.getWorkInfosForUniqueWork(name).get().map { it.id }.toSet()
        val before = names.associateWith(::ids)

        app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))

        await("the work queued again") { names.all { (ids(it) - before.getValue(it)).isNotEmpty() } }
        assertFalse(audio.exists())
    }
}
