/*
 * Supplies the daily goals edit dialog base with a view model, a field controller and a title,
 * each chosen by the goal field type found in the fragment arguments under the key type. The view
 * model is scoped to the daily goals navigation graph, so it is shared with the other screens of
 * that graph.
 */
package tech.torravel.walkfit.ui.settings.daily_goals

import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tech.torravel.fitapps_userfields.model.Units
import tech.torravel.fitapps_userfields.ui.controller.FieldController
import tech.torravel.walkfit.domain.model.enums.GoalFieldType
import tech.torravel.walkfit.ui.settings.base_edit_profile.BaseViewModel
import tech.torravel.walkfit.ui.settings.daily_goals.controller.UserFieldControllerFactory

@AndroidEntryPoint
class EditDailyGoalsUserFieldDialog : BaseDailyGoalsUserFieldDialog() {

    @Inject
    internal lateinit var userFieldControllerFactory: UserFieldControllerFactory

    /**
     * Built once, on first use rather than at construction, so the arguments and the graph-scoped
     * view model are reachable when the factory gets them.
     */
    private val userFieldController: FieldController by lazy {
        val type: GoalFieldType = (requireArguments()["type"] as GoalFieldType)
        userFieldControllerFactory.create(type, viewModel)
    }

    private val viewModel: DailyGoalsViewModel by hiltNavGraphViewModels(R.id.settings_daily_goals_graph)

    override fun provideViewModel(): BaseViewModel = viewModel
    override fun provideFieldController(): FieldController = userFieldController

    /**
     * Only STEPS and DISTANCE get a title, and DISTANCE pairs it with the label for the current
     * units. Any other type yields an empty string.
     */
    override fun provideTitle(): String = when (requireArguments()["type"]) {
        GoalFieldType.STEPS -> getString(R.string.plan_ready_step_goal)
        GoalFieldType.DISTANCE -> formatTitleWithUnits(R.string.property_distance_title) { units ->
            when (units) {
                Units.METRIC -> getString(R.string.units_metric_km)
                Units.IMPERIAL -> getString(R.string.units_imperial_miles)
            }
        }
        else -> ""
    }

    companion object
}
