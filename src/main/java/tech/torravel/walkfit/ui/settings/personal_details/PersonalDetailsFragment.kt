/*
 * Shows the personal details settings screen and logs analytics for nearly every interaction on
 * it. Picker rows for units, gender and fitness level send the chosen enum to the view model, and
 * the view model's userFlow sets the highlighted picker entries. Height and weight text comes from
 * two field controllers, and tapping either row opens a dialog for that field type. All collectors
 * run in the view's lifecycle scope, so they stop with the view and never touch a stale binding.
 * On save, the edited user is compared with the saved user, and one event is sent for each field
 * that changed.
 */
package tech.torravel.walkfit.ui.settings.personal_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.core.ui.observeEvents
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.fitapps_userfields.model.UserFieldType
import tech.torravel.userfields.ui.controller.UserFieldController
import tech.torravel.userfields.ui.controller.UserFieldControllerFactory
import tech.torravel.utils.calculateAge
import tech.torravel.fitapps_core.extention.roundTo
import tech.torravel.walkfit.data.model.enums.FitnessLevel
import tech.torravel.walkfit.data.model.enums.Gender
import tech.torravel.walkfit.databinding.FragmentPersonalDetailsBinding
import tech.torravel.walkfit.storage.UserDetailsStore
import tech.torravel.walkfit.ui.common.navigateSafe
import tech.torravel.walkfit.ui.common.setupToolbar
import javax.inject.Inject

@AndroidEntryPoint
class PersonalDetailsFragment : BaseSettingsFragment<FragmentPersonalDetailsBinding>() {

    companion object {
        /**
         * Lowest selected position used for a picker; a value missing from its map falls back to
         * the first entry.
         */
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var userDetailsStore: UserDetailsStore

    @Inject
    lateinit var userFieldControllerFactory: UserFieldControllerFactory

    /**
     * The view model is scoped to the settings_personal_details_graph navigation graph, so other
     * destinations in that graph share this instance rather than getting their own.
     */
    override val viewModel by hiltNavGraphViewModels<PersonalDetailsViewModel>(R.id.settings_personal_details_graph)

    /**
     * Built once per fragment instance, on first use inside onViewCreated, and kept when the view
     * is recreated.
     */
    private val heightFieldController: UserFieldController by lazy {
        userFieldControllerFactory.create(UserFieldType.HEIGHT, viewModel)
    }

    private val weightFieldController: UserFieldController by lazy {
        userFieldControllerFactory.create(UserFieldType.WEIGHT, viewModel)
    }

    /**
     * mapOf keeps insertion order, so values().toList() gives the picker labels and
     * keys().toList() gives the enums at the same indices; picker position 2 maps to Gender.OTHER.
     */
    private val genderStringRes = mapOf(
        Gender.FEMALE to R.string.gender_female,
        Gender.MALE to R.string.gender_male,
        Gender.OTHER to R.string.gender_non_binary,
    )

    /**
     * Same order rule as genderStringRes: position 0 is METRIC and position 1 is IMPERIAL.
     */
    private val unitsStringRes = mapOf(
        Units.METRIC to R.string.units_metric,
        Units.IMPERIAL to R.string.units_imperial,
    )

    private val fitnessLevelStringRes = mapOf(
        FitnessLevel.SEDENTARY to R.string.fitness_level_sedentary,
        FitnessLevel.BEGINNER to R.string.fitness_level_beginner,
        FitnessLevel.INTERMEDIATE to R.string.fitness_level_intermediate,
        FitnessLevel.ADVANCED to R.string.fitness_level_advanced,
    )

    override val titleRes: Int
        get() = R.string.settings_personal_details

    /**
     * Each read returns a flow that holds false; nothing ever sets it to true.
     */
    override val loadingState: StateFlow<Boolean>
        get() = MutableStateFlow(false)

    private fun trackFieldClick(field: String) {
        analyticsManager.logEventWithParams("personal_details__any__click", "field" to field)
    }

    private fun openUserFieldDialog(type: UserFieldType) {
        // The field type goes in the dialog's arguments under the key "type".
        findNavController().navigateSafe(R.id.action_show_personal_settings_user_field_dialog, bundleOf("type" to type))
    }

    private fun trackDownloadDataComplete(status: String?) {
        analyticsManager.logEventWithParams("personal_details__down_data__complete", "status" to status)
    }

    private fun trackDeleteDataComplete(status: String?) {
        analyticsManager.logEventWithParams("personal_details__del_data__complete", "status" to status)
    }

    /**
     * Listener setup runs on every view creation, and so does the screen-load event.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsManager.logEvent("personal_details__screen__load", null)

        observeEvents(viewModel.events)
        setupToolbar(binding.appBar.toolbar, R.string.settings_personal_details)

        viewLifecycleOwner.lifecycleScope.launch {
            // Loading display is driven by progressVisible instead of loadingState.
            viewModel.progressVisible.collect {
                binding.progressLayout.isVisible = it
            }
        }

        binding.motivation.setOnClickListener {
            trackFieldClick(field = "motivation")
        }

        binding.textDeleteData.setOnClickListener {
            trackFieldClick(field = "del_data")
            viewModel.deleteData()
        }
        // Each Boolean result becomes a "Success" or "Error" status on the completion event,
        // separate from the click event sent when the request starts.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.deleteDataResult.collect {
                trackDeleteDataComplete(status = if (it) "Success" else "Error")
            }
        }

        binding.textDownloadData.setOnClickListener {
            trackFieldClick(field = "down_data")
            viewModel.downloadData()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.downloadDataResult.collect {
                trackDownloadDataComplete(status = if (it) "Success" else "Error")
            }
        }

        binding.units.setItemsByStringRes(unitsStringRes.values.toList())
        // The position is used as an index into the key list, which matches the label order passed
        // to setItemsByStringRes.
        binding.units.setSelectListener { position ->
            viewModel.setUnits(unitsStringRes.keys.toList()[position])
        }
        binding.units.setOnClickListener {
            trackFieldClick(field = "units")
        }

        binding.gender.setItemsByStringRes(genderStringRes.values.toList())
        binding.gender.setSelectListener { position ->
            viewModel.setGender(genderStringRes.keys.toList()[position])
        }
        binding.gender.setOnClickListener {
            trackFieldClick(field = "gender")
        }

        binding.weight.setOnClickListener {
            trackFieldClick(field = "weight")
            openUserFieldDialog(UserFieldType.WEIGHT)
        }

        binding.height.setOnClickListener {
            trackFieldClick(field = "height")
            openUserFieldDialog(UserFieldType.HEIGHT)
        }

        // Age and motivation taps are only logged; this screen opens no editor for them.
        binding.age.setOnClickListener {
            trackFieldClick(field = "age")
        }

        binding.fitnessLevel.setItemsByStringRes(fitnessLevelStringRes.values.toList())
        binding.fitnessLevel.setSelectListener { position ->
            viewModel.setFitnessLevel(fitnessLevelStringRes.keys.toList()[position])
        }
        binding.fitnessLevel.setOnClickListener {
            trackFieldClick(field = "fitness_level")
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.userFlow.collect {
                // indexOf returns -1 when the user's value is null or not in the map, and
                // coerceAtLeast raises it to 0. For example, a null gender selects FEMALE.
                binding.gender.setSelectedPosition(genderStringRes.keys.toList().indexOf(it.gender).coerceAtLeast(DEFAULT_INDEX))
                binding.units.setSelectedPosition(unitsStringRes.keys.toList().indexOf(it.units).coerceAtLeast(DEFAULT_INDEX))
                binding.fitnessLevel.setSelectedPosition(fitnessLevelStringRes.keys.toList().indexOf(it.fitnessLevel).coerceAtLeast(DEFAULT_INDEX))
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection calls the lazy controller, so the controller is created here the first
            // time the view is built.
            heightFieldController.textFlow().collect {
                binding.height.value = it
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            weightFieldController.textFlow().collect {
                binding.weight.value = it
            }
        }
    }

    override fun onBackPressed(): Boolean {
        analyticsManager.logEvent("personal_details__back__click", null)
        // The back event is logged before the base class decides whether it handles the press.
        return super.onBackPressed()
    }

    // The binding's inflate methods are looked up reflectively
    override fun createBinding(container: ViewGroup?): FragmentPersonalDetailsBinding {
        val inflater = layoutInflater
        // With no container, the one-argument inflate is used. Otherwise the three-argument form
        // is called with attachToParent false, so the layout parameters come from the container
        // and the framework attaches the view.
        val inflated = if (container == null) {
            // The receiver passed to invoke is null because the generated inflate methods are
            // static.
            FragmentPersonalDetailsBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
        } else {
            FragmentPersonalDetailsBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false)
        }
        return inflated as FragmentPersonalDetailsBinding
    }

    /**
     * Only the top and bottom insets are applied, to the app bar and to the scrolling and progress
     * areas; start and end are ignored.
     */
    override fun applyInsetPadding(start: Int, top: Int, end: Int, bottom: Int) {
        binding.appBar.root.updatePadding(top = top)
        binding.scrollView.updatePadding(bottom = bottom)
        binding.progressLayout.updatePadding(bottom = bottom)
    }

    // Reports the edited user and every field that differs from the saved user
    override fun onSaveClick(): Boolean {
        val user = viewModel.currentUser()
        // weight_delta is the current weight minus the target weight, so 80.0 and 72.0 give 8.0.
        val weight = user.requireWeight()
        val params = mapOf(
            "gender" to user.gender?.key,
            "age" to user.calculateAge(),
            "fitness_level" to user.fitnessLevel,
            "units" to user.units.key,
            "height" to user.requireHeight(),
            "weight_delta" to weight - user.requireTargetWeight(),
            "user_motivation" to user.motivations?.map { it.key },
            "bmi" to user.calculateBmi().roundTo(1),
            "weight" to weight,
        )
        analyticsManager.logEvent("personal_details__save__click", params)
        // The same map is sent both as the event parameters and as user properties.
        analyticsManager.setUserProperties(params)

        // Ages are compared through calculateAge on both users. If there is no saved user, the
        // right side is null, so any non-null new age counts as a change. The delta is null unless
        // both ages are known; 31 and 30 give 1.
        if (user.calculateAge() != viewModel.savedUser.value?.calculateAge()) {
            val oldAge = viewModel.savedUser.value?.getAge()
            val deltaAge = user.calculateAge()?.let { newAge -> oldAge?.let { newAge - it } }
            analyticsManager.logEventWithParams(
                "personal_details__age__change",
                "old_age" to oldAge,
                "new_age" to user.calculateAge(),
                "delta_age" to deltaAge,
            )
        }

        if (user.height != viewModel.savedUser.value?.height) {
            // With no saved user, the old height falls back to 0.0, so a new height of 175.0
            // reports a delta of 175.0. The old_height parameter still sends the raw saved value,
            // which may be null.
            val oldHeight = viewModel.savedUser.value?.requireHeight() ?: 0.0
            // The delta is null when the edited user has no height.
            val deltaHeight = user.height?.let { it - oldHeight }
            analyticsManager.logEventWithParams(
                "personal_details__height__change",
                "old_height" to viewModel.savedUser.value?.height,
                "new_height" to user.height,
                "delta_height" to deltaHeight,
            )
        }

        if (user.weight != viewModel.savedUser.value?.weight) {
            // Same fallback as height: with no saved user, the delta equals the whole new weight.
            val oldWeight = viewModel.savedUser.value?.requireWeight() ?: 0.0
            val deltaWeight = user.weight?.let { it - oldWeight }
            analyticsManager.logEventWithParams(
                "personal_details__weight__change",
                "old_weight" to viewModel.savedUser.value?.weight,
                "new_weight" to user.weight,
                "delta_weight" to deltaWeight,
            )
        }

        // Units and fitness level are logged as old and new values only, with no delta.
        if (user.units != viewModel.savedUser.value?.units) {
            analyticsManager.logEventWithParams(
                "personal_details__units__change",
                "old_units" to viewModel.savedUser.value?.units,
                "new_units" to user.units,
            )
        }

        if (user.fitnessLevel != viewModel.savedUser.value?.fitnessLevel) {
            analyticsManager.logEventWithParams(
                "personal_details__flevel__change",
                "old_flevel" to viewModel.savedUser.value?.fitnessLevel,
                "new_flevel" to user.fitnessLevel,
            )
        }

        // True is returned after every save, whether or not any field changed.
        return true
    }
}
