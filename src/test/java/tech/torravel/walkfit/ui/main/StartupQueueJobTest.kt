package tech.torravel.walkfit.ui.main

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.graphics.drawable.toBitmap
import androidx.navigation.fragment.NavHostFragment
import com.walkfit.weightloss.steptracker.pedometer.R
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.fitapps_nps.data.local.prefs.NpsPrefsManager

/**
 * What the startup queue opens over Home as main opens for a signed-in user with a personal plan. (A class of
 * its own with one app start: a second start in one JVM stayed on the main splash.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartupQueueJobTest : MainScreensTest() {

    /**
     * On the third day the user is active (counted today, the survey not shown yet), which is a week's first day
     * after 10:00 with steps in last week: main opens the NPS survey, and once it is closed and main has been in front again,
     * last week's report. The survey sends the score of the circle tapped; the report shows last week's rise over the week
     * before in green with the up arrow.
     */
    @Test
    fun onTheThirdActiveDayMainOpensTheNpsSurveyAndOnAWeeksFirstDayAfterTenLastWeeksReport() {
        signIn()
        finishOnboarding()
        val restore = onTheWeeksFirstDayAt(15)
        try {
            validateNetwork()
            account.intradays.clear()
            postSteps(mapOf(LocalDate.now().minusWeeks(2) to 4000))
            lastWeekHasSteps()
            runBlocking { NpsPrefsManager(app).run { activeDays.set(3); lastActiveDay.set(LocalDate.now()); npsShown.set(false) } }

            val main = launch()
            val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            await("the NPS survey") { idle(); host.navController.currentDestination?.id == R.id.npsBottomSheet }

            // The user taps the circle labelled 9, submits and finishes the survey; the queue goes on when main is in front again
            waitFor(app.getString(R.string.submit_1))
            nodes().last { SemanticsActions.OnClick in it.config && it.texts() == listOf("9") }.config[SemanticsActions.OnClick].action!!()
            click(app.getString(R.string.submit_1))
            click(app.getString(R.string.nps_continue))
            click(app.getString(R.string.nps_got_it))
            await("the survey's feedback on the server") { idle(); backend.feedback.isNotEmpty() }
            assertEquals("9", backend.feedback.single()["score"]!!.jsonPrimitive.content)
            await("the survey closed") { idle(); host.navController.currentDestination?.id == R.id.homeFragment }
            pauseAndResume()
            await("the weekly report") { idle(); host.navController.currentDestination?.id == R.id.weeklyReportBottomSheet }

            // Last week's 6,000 steps rose by 2,000 over the week before's
            waitFor("+2,000")
            val rise = nodes().last { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("+2,000") }
            val layout = mutableListOf<TextLayoutResult>().also { rise.config[SemanticsActions.GetTextLayoutResult].action!!(it) }
            assertEquals(Color(app.getColor(R.color.color_green)), layout.single().layoutInput.style.color)
            assertEquals(app.getDrawable(R.drawable.ic_arrow_up)!!.toBitmap(16, 16).getPixel(8, 8), pixel(painters(rise.layoutInfo.parentInfo!!).single()))
        } finally {
            restore()
        }
    }

    /** The painters drawn in [node]'s layout and below (an icon without a description has no semantics of its own). */
    private fun painters(node: LayoutInfo): List<Painter> =
        node.getModifierInfo().map { it.modifier }.filter { it.javaClass.simpleName == "PainterElement" }.map { it.javaClass.getMethod("getPainter").apply { isAccessible = true }.invoke(it) as Painter } +
            (node.javaClass.getMethod("getZSortedChildren").invoke(node) as MutableVector<*>).asMutableList().flatMap { painters(it as LayoutInfo) }

    /** The middle pixel of [painter] drawn at 16 px, untinted: which of the arrow drawables it is. */
    private fun pixel(painter: Painter): Int = ImageBitmap(16, 16).also { bitmap ->
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(bitmap), Size(16f, 16f)) { with(painter) { draw(size) } }
    }.asAndroidBitmap().getPixel(8, 8)
}
