package tech.torravel.walkfit.ui.personal_plan

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.work.workDataOf
import com.walkfit.weightloss.steptracker.pedometer.R
import java.time.LocalDate
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import tech.torravel.walkfit.core.property.StepsProperty
import tech.torravel.walkfit.ui.main.MainScreensTest

/**
 * The personal plan from the settings hub (Home, profile, settings): a completed plan's Plan settings show the completed plan,
 * whose new plan leads on to the plan editor, whose daily goal is the new plan's own (not the steps walked today),
 * its calories in kcal, and whose program card opens the plan's workout program; with the new
 * plan running, Plan settings open the editor, whose daily goal's info opens its sheet. (A class of its own: after
 * the sheet, a later app start in the same JVM did not reach the shell.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PersonalPlanJobTest : MainScreensTest() {

    @Test
    fun i1_planSettingsLeadToTheEditorAndItsDailyGoalsInfo() {
        // The plan started long ago: all its weeks are behind it
        account.profile = JsonObject(account.profile + ("start_plan_date" to JsonPrimitive("2000-01-03")))
        validateNetwork()
        signIn()
        finishOnboarding()
        // Today's walked steps, loaded from the server into the app's days
        postSteps(mapOf(LocalDate.now() to 3000))
        runWorker("tech.torravel.walkfit.domain_impl.history.daily_goals.workers.LoadDailyGoalsWorker", workDataOf("sort_order" to "desc"))
        val navController = NavHostFragment.findNavController(openShell())
        navController.navigate(R.id.action_walkfitHomeFragment_to_profile_nav)
        val planSettings = app.getString(R.string.settings_item_plan)

        click(planSettings)
        click(app.getString(R.string.personal_plan_completed_button))
        await("the new plan's editor") { idle(); navController.currentDestination?.id == R.id.editPersonalPlanFragment }
        waitFor(app.getString(R.string.my_plan))
        // The new plan starts today, on the server too
        assertEquals(LocalDate.now().toString(), account.profile["start_plan_date"]?.jsonPrimitive?.content)
        // The daily goal is the new plan's own, not the steps walked today, its calories in their unit
        val (steps, calories) = db { it.rawQuery("SELECT steps, calories FROM personal_plan_goals WHERE start_date = ?", arrayOf(LocalDate.now().toString())).use { c -> c.moveToFirst(); c.getInt(0) to c.getInt(1) } }
        val goal = listOf(StepsProperty.formatSteps(steps), app.getString(R.string.steps), calories.toString(), app.getString(R.string.calories))
        waitFor(*goal.toTypedArray())
        assertTrue(texts().toString(), texts().windowed(4).contains(goal))
        // The program card opens the plan's workout program
        await("the program card") { idle(); "Walking" in texts().also { if ("Walking" !in it) scrollDown(200f) } }
        click("Walking")
        await("the program") { idle(); navController.currentDestination?.id == R.id.editPersonalPlanWeightFragment }
        waitFor(app.getString(R.string.title_what_plan_you_get))
        navController.popBackStack()
        await("the plan editor") { idle(); navController.currentDestination?.id == R.id.editPersonalPlanFragment }

        navController.popBackStack()
        click(planSettings)
        await("the plan editor") { idle(); navController.currentDestination?.id == R.id.editPersonalPlanFragment }
        // The daily goal's info icon stands after its title
        val title = app.getString(R.string.core_tool_goals_daily_goal)
        waitFor(title)
        val after = nodes().dropWhile { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().none { it.text == title } }
        after.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        waitFor(app.getString(R.string.info_sheet_title))
    }
}
