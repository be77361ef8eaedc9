package tech.torravel.walkfit.features.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.RemoteViews
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.compose
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.work.workDataOf
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import tech.torravel.walkfit.features.widgets.ui.daily_goals.DailyGoalsWidgetPreview
import tech.torravel.walkfit.features.widgets.ui.daily_goals.DailyGoalsWidgetReceiver
import tech.torravel.walkfit.features.widgets.ui.streak.StreakWidgetPreview
import tech.torravel.walkfit.features.widgets.ui.streak.StreakWidgetReceiver
import tech.torravel.walkfit.features.widgets.utils.WidgetConstant
import tech.torravel.walkfit.ui.main.MainScreensTest

/**
 * Home-screen widgets: the user places a widget, the launcher's host asks the app's receiver
 * to draw it, and the refresh it queues fills the widget with today's numbers.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeScreenWidgetsJobTest : MainScreensTest() {

    private val today = LocalDate.now()
    private val manager = AppWidgetManager.getInstance(app)

    @Before
    fun signedInWithHalfTodaysGoalWalked() {
        account.intradays.clear()
        signIn()
        finishOnboarding()
        postSteps(mapOf(today to 4000))
        runWorker("tech.torravel.walkfit.domain_impl.history.daily_goals.workers.LoadDailyGoalsWorker", workDataOf("sort_order" to "desc"))
    }

    /**
     * Places widget [id] of [receiver] as a launcher does and sends the first update the system sends; returns the data the
     * widget draws from once its refresh set it (the widget draws its texts as images, so they are read from its state).
     */
    private fun placeWidget(receiver: Class<*>, id: Int, key: String): JsonObject {
        val provider = ComponentName(app, receiver)
        shadowOf(manager).addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = provider })
        shadowOf(manager).bindAppWidgetId(id, provider)
        // The launcher tells the widget the size it gives it (dp), as a 4x2 cell
        manager.updateAppWidgetOptions(id, Bundle().apply {
            for (key in listOf(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)) putInt(key, 320)
            for (key in listOf(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)) putInt(key, 180)
        })
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        var data: String? = null
        await("the widget's data") {
            data = runBlocking {
                getAppWidgetState(app, PreferencesGlanceStateDefinition, GlanceAppWidgetManager(app).getGlanceIdBy(id))[stringPreferencesKey(key)]
            }
            data != null
        }
        // Glance draws the widget's layout into the launcher's host
        await("the widget drawn") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); shadowOf(manager).getViewFor(id) != null }
        return Json.parseToJsonElement(data!!).jsonObject
    }

    @Test
    fun m1_theDailyGoalsWidgetShowsTodaysStepsAgainstTheGoal() {
        val data = placeWidget(DailyGoalsWidgetReceiver::class.java, 1, "key_daily_goals_data")

        assertEquals(4000, data["steps"]!!.jsonPrimitive.content.toInt())
        assertEquals(8000, data["stepsGoal"]!!.jsonPrimitive.content.toInt())
    }

    @Test
    fun m2_theStreakWidgetShowsTheLastSevenDaysWithTodaysProgress() {
        val data = placeWidget(StreakWidgetReceiver::class.java, 2, "key_streak_data")

        val days = data["days"]!!.jsonArray.map { it.jsonObject }
        assertEquals(7, days.size)
        assertEquals(0.5, days.last()["progress"]!!.jsonPrimitive.content.toDouble(), 0.001)
    }

    /**
     * The widget picker's preview of a widget whose data is not there (no daily goal for today) is drawn as the
     * refresh draws it, with no data, rather than failing.
     */
    @Test
    fun m3_aPreviewWithoutItsDataIsDrawn() {
        for (preview in listOf(DailyGoalsWidgetPreview(), StreakWidgetPreview())) {
            var drawn: Result<RemoteViews>? = null
            CoroutineScope(Dispatchers.Main).launch {
                drawn = runCatching { preview.compose(app, AppWidgetId(-5), null, WidgetConstant.largeSize, null) }
            }
            await("the preview") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); drawn != null }
            drawn!!.getOrThrow()
        }
    }
}
