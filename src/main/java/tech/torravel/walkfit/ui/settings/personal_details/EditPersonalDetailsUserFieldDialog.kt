/*
 * Supplies the personal details edit dialog base with a view model, a field controller and a
 * title, each chosen by the user field type found in the fragment arguments under the key type.
 * The view model is shared across the personal details navigation graph, and the injected factory
 * builds the controller from it.
 */
package tech.torravel.walkfit.ui.settings.personal_details

import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tech.torravel.fitapps_userfields.model.Units
import tech.torravel.fitapps_userfields.model.UserFieldType
import tech.torravel.fitapps_userfields.ui.controller.FieldController
import tech.torravel.fitapps_userfields.ui.controller.FieldControllerFactory
import tech.torravel.walkfit.ui.settings.base_edit_profile.BaseViewModel

@AndroidEntryPoint
class EditPersonalDetailsUserFieldDialog : BasePersonalDetailsUserFieldDialog() {

    @Inject
    internal lateinit var userFieldControllerFactory: FieldControllerFactory

    /**
     * Created once per dialog instance on first use, so the arguments are read then rather than at
     * construction.
     */
    private val userFieldController: FieldController by lazy {
        val type: UserFieldType = (requireArguments()["type"] as UserFieldType)
        userFieldControllerFactory.create(type, viewModel)
    }

    private val viewModel: PersonalDetailsViewModel by hiltNavGraphViewModels(R.id.settings_personal_details_graph)

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun provideFieldController(): FieldController = userFieldController

    /**
     * HEIGHT and WEIGHT pair the title with a unit label for the current units, for example kg or
     * lb for WEIGHT. AGE has no unit label, and every other type gets an empty title.
     */
    override fun provideTitle(): String = when (requireArguments()["type"]) {
        UserFieldType.HEIGHT -> formatTitleWithUnits(R.string.personal_details_height) { units ->
            when (units) {
                Units.METRIC -> getString(R.string.units_metric_cm)
                Units.IMPERIAL -> getString(R.string.units_imperial_foot)
            }
        }
        UserFieldType.WEIGHT -> formatTitleWithUnits(R.string.personal_details_weight) { units ->
            when (units) {
                Units.METRIC -> getString(R.string.units_metric_kg)
                Units.IMPERIAL -> getString(R.string.units_imperial_lb)
            }
        }
        UserFieldType.AGE -> getString(R.string.personal_details_age)
        else -> ""
    }

    companion object
}
