/*
 * Runs app workers by class name through WorkManager.getInstance(app) for a signed-in user and
 * checks what they did. One test renames the user on the backend and reads the name back through
 * the repository that signIn returned. The other posts one hour of steps for yesterday and reads
 * that day's row straight from walkfit.db. runWorker enqueues a worker, waits until it reaches a
 * finished state and then requires that state to be SUCCEEDED.
 */
package tech.torravel.walkfit.workers

import android.database.sqlite.SQLiteDatabase
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.torravel.walkfit.AppProcessTest

/**
 * The sync workers run by the app's own WorkManager set-up (its Hilt worker factory) against the
 * backend stand-in, for a signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
class SyncWorkersTest : AppProcessTest() {

    @Test
    fun theUserSyncWorkerBringsTheProfileChangedOnTheServer() {
        val repository = signIn()
        // The name changes on the backend only, so the assertion below passes only if the worker
        // brought the change into the app.
        backend.updateUser(account, buildJsonObject { put("name", "Renamed walker") })

        runWorker("tech.torravel.walkfit.domain_impl.user.workers.SyncUserWorker")

        assertEquals("Renamed walker", runBlocking { repository.refreshUserLocal() }?.name)
    }

    @Test
    fun theDailyGoalsWorkerStoresTheDaysRecordedOnTheServer() {
        signIn()
        val day = LocalDate.now().minusDays(1)
        val zone = ZoneId.systemDefault()
        // Noon of yesterday in the system zone, as epoch seconds. The record runs from 11:00 to
        // 12:00 of that local day, so it falls on the row for `day` whichever zone the host uses.
        val end = day.atTime(12, 0).atZone(zone).toEpochSecond()
        // The last argument is the zone's current UTC offset in seconds, for example 3600 for
        // UTC+1.
        backend.postIntradays(account, buildJsonObject {
            putJsonArray("data") {
                addJsonObject {
                    put("id", "phone")
                    put("source", "pedometer")
                    putJsonArray("records") {
                        addJsonObject { put("record_type", "steps"); put("value", 4321); put("start", end - 3600); put("end", end) }
                    }
                }
            }
        }, zone.rules.getOffset(Instant.now()).totalSeconds)

        runWorker("tech.torravel.walkfit.domain_impl.history.daily_goals.workers.LoadDailyGoalsWorker", workDataOf("sort_order" to "desc"))

        SQLiteDatabase.openDatabase(app.getDatabasePath("walkfit.db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT steps FROM daily_goals WHERE date = ?", arrayOf(day.toString())).use {
                // moveToFirst is false when the worker stored no row for that date, so a missing
                // day fails here instead of in getInt.
                assertTrue(it.moveToFirst())
                assertEquals(4321, it.getInt(0))
            }
        }
    }

    /** Enqueues the worker (some are internal to the app's module, so it is named) and waits for WorkManager to run it. */
    private fun runWorker(className: String, input: Data = Data.EMPTY) {
        // A misspelt name throws ClassNotFoundException on this line. The cast is unchecked, so a
        // class that is not a worker is not caught by it.
        @Suppress("UNCHECKED_CAST")
        val worker = Class.forName(className) as Class<out ListenableWorker>
        val request = OneTimeWorkRequest.Builder(worker).setInputData(input).build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        // isFinished is also true for FAILED and CANCELLED, so a failing worker ends the wait and
        // fails the assertion below instead of timing out.
        await("$className to finish") { workManager.getWorkInfoById(request.id).get()?.state?.isFinished == true }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get()?.state)
    }
}
