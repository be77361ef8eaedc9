/*
 * Runs a personal-details editing screen that reads and writes a user profile held by a ViewModel
 * scoped to the settings_personal_details_graph navigation graph. State flows from that ViewModel
 * are collected while the view is at least STARTED, and each emission updates a field's text or
 * selected item. User input reaches the ViewModel in two ways: picker selections call its setters
 * directly, and taps open a field dialog through navigation. The save button goes through save(),
 * which branches on the launch source given in the fragment arguments. When those arguments carry
 * a step goal, onViewCreated writes it into both stored user copies in the ViewModel's
 * SavedStateHandle.
 */
package tech.torravel.walkfit.features.personal_details

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject
import tech.torravel.walkfit.core_android.extensions.navigateSafe
import tech.torravel.walkfit.features.personal_details.databinding.FragmentPersonalDetailsBinding
import tech.torravel.fitapps_core_android.ui.base.viewbinding.BaseFragment
import personaldetails.PersonalDetailsParams
import tech.torravel.walkfit.common.models.user.enums.FitnessLevel
import tech.torravel.walkfit.common.models.user.enums.Gender
import tech.torravel.walkfit.common.models.tools.Units as MeasurementUnits
import tech.torravel.walkfit.models.user.UserApiField as UserField
import tech.torravel.fitapps_analytics.AnalyticsManager
import user.UserProfile
import userfield.UserFieldControllerFactory
import tech.torravel.walkfit.features.settings.personal_details.providers.PersonalDetailsNavDestinationIdsProvider
import tech.torravel.fitapps_userfields.model.UserFieldType
import infosheet.InfoBottomSheet
import bottomsheet.showBottomSheet
import apperror.AppErrorBottomSheet
import tech.torravel.walkfit.core_android.extensions.gone as makeGone
import tech.torravel.walkfit.core_android.extensions.show as makeVisible
import screen.hideKeyboard
import tech.torravel.walkfit.components.extensions.setupToolbar
import com.walkfit.weightloss.steptracker.pedometer.R

class PersonalDetailsFragment :
    BaseFragment<FragmentPersonalDetailsBinding>() {

    @Inject
    lateinit var userFieldControllerFactory: UserFieldControllerFactory

    @Inject
    lateinit var personalDetailsNavDestinationIdsProvider: PersonalDetailsNavDestinationIdsProvider

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Graph-scoped, so one ViewModel instance lives as long as the graph's back stack entry and
     * survives this fragment's view being destroyed while another destination of the graph is
     * shown.
     */
    private val viewModel: PersonalDetailsViewModel by hiltNavGraphViewModels(R.id.settings_personal_details_graph)

    /**
     * Created once per fragment instance on first access in onViewCreated, after injection has set
     * the factory. Each controller binds one UserField to the shared ViewModel.
     */
    private val heightController by lazy {
        userFieldControllerFactory.create(UserField.HEIGHT, viewModel)
    }
    private val weightController by lazy {
        userFieldControllerFactory.create(UserField.WEIGHT, viewModel)
    }
    private val targetWeightController by lazy {
        userFieldControllerFactory.create(UserField.TARGET_WEIGHT, viewModel)
    }

    /**
     * Each option map is used three ways: its values fill the picker in insertion order, a
     * value-to-key search turns a picked string id back into an enum, and get turns an enum into
     * the id to select. If a string id appeared twice in one map, firstOrNull would always return
     * the earlier key.
     */
    private val genderItems by lazy {
        mapOf(
            Gender.FEMALE to R.string.personal_details_gender_female,
            Gender.MALE to R.string.personal_details_gender_male,
            Gender.OTHER to R.string.personal_details_gender_non_binary,
        )
    }
    private val unitsItems by lazy {
        mapOf(
            MeasurementUnits.METRIC to R.string.personal_details_units_metric,
            MeasurementUnits.IMPERIAL to R.string.personal_details_units_imperial,
        )
    }
    private val fitnessLevelItems by lazy {
        mapOf(
            FitnessLevel.SEDENTARY to R.string.personal_details_fitness_level_sedentary,
            FitnessLevel.BEGINNER to R.string.personal_details_fitness_level_beginner,
            FitnessLevel.INTERMEDIATE to R.string.personal_details_fitness_level_intermediate,
            FitnessLevel.ADVANCED to R.string.personal_details_fitness_level_advanced,
        )
    }
    /**
     * Evaluates to null when there are no arguments or no "params" entry. API 33 and later use the
     * typed getParcelable, and older versions use the deprecated untyped call with a safe cast.
     * Being lazy, it is read once, so later changes to the arguments are not seen.
     */
    private val params: PersonalDetailsParams? by lazy {
        val arguments = arguments ?: return@lazy null
        if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable("params", PersonalDetailsParams::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<PersonalDetailsParams>("params") as? PersonalDetailsParams
        }
    }

    /**
     * For the Welcome source, the step goal is placed under "selected_steps" in the welcome
     * destination's SavedStateHandle before submit(), so that screen can read it after returning.
     * getBackStackEntry throws IllegalArgumentException if that destination is not on the back
     * stack. Any other source, including null params, calls saveChanges().
     */
    private fun save() {
        if (params?.source == PersonalDetailsParams.Source.Welcome) {
            // Hands the chosen step goal back to the welcome screen
            val destinationId = personalDetailsNavDestinationIdsProvider.welcomeDestinationId
            // Reads the goal from currentUser, not from mutableUser.
            val selectedSteps = viewModel.currentUser.stepGoal
            findNavController().getBackStackEntry(destinationId)
                .savedStateHandle["selected_steps"] = selectedSteps
            viewModel.submit()
        } else {
            viewModel.saveChanges()
        }
    }

    /**
     * The field type goes to the dialog destination under the "type" key.
     */
    fun openUserFieldDialog(type: UserFieldType) {
        val arguments = bundleOf("type" to type)
        findNavController().navigateSafe(
            R.id.action_show_personal_settings_user_field_dialog,
            arguments
        )
    }

    /**
     * Every field uses the same event name, and the field is told apart only by the "field"
     * parameter, which may be null.
     */
    fun trackClick(param: String?) {
        analyticsManager.logEventWithParam(
            "personal_details__any__click",
            "field" to param,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged on each view creation, so again whenever the view is rebuilt from the back stack.
        analyticsManager.logEvent("personal_details__screen__load", null)

        // Each flow is wrapped the same way: collection pauses below STARTED and stops for good
        // when the view lifecycle is destroyed, so the collectors never touch a binding that no
        // longer exists.
        val savedEventFlow = viewModel.savedEvent
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch {
            savedEventFlow.collect {
                // Each saved event shows an info sheet, and its callback pops this screen.
                InfoBottomSheet.show(this@PersonalDetailsFragment) {
                    findNavController().popBackStack()
                }
            }
        }

        val errorFlow = viewModel.errorFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch {
            // Each error shows a sheet whose action re-runs viewModel.submit().
            errorFlow.collect { error ->
                showBottomSheet(
                    requireContext(),
                    true,
                    true,
                    AppErrorBottomSheet(error, true) { viewModel.submit() }
                )
            }
        }

        val loadingFlow = viewModel.loadingState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch {
            loadingFlow.collect { isLoading ->
                binding.progressLayout.isVisible = isLoading
            }
        }

        binding.personalGoalField.setOnClickListener {
            trackClick(param = "personal_goal")
        }
        // Both buttons call the ViewModel directly and are hidden for the Welcome source just
        // below.
        binding.btnDeleteData.setOnClickListener { viewModel.deleteData() }
        binding.btnDownloadData.setOnClickListener { viewModel.downloadData() }

        // Data management is not offered when opened from the welcome flow
        val isWelcomeSource = params?.source == PersonalDetailsParams.Source.Welcome
        // Visibility is set in both branches, so the result does not depend on the layout's
        // default.
        if (isWelcomeSource) {
            binding.btnDeleteData.makeGone()
            binding.btnDownloadData.makeGone()
        } else {
            binding.btnDeleteData.makeVisible()
            binding.btnDownloadData.makeVisible()
        }

        // Picking an item maps it back to its enum. For example, the imperial string id finds
        // IMPERIAL, and setMeasurementUnits(IMPERIAL) is called. An id missing from the map is
        // ignored.
        binding.unitsField.setItemsByStringRes(unitsItems.values.toList())
        binding.unitsField.setSelectListener { item ->
            unitsItems.entries.firstOrNull { it.value == item }?.let { viewModel.setMeasurementUnits(it.key) }
        }
        binding.unitsField.setOnClickListener {
            openUserFieldDialog(UserFieldType.UNITS)
        }
        binding.genderField.setItemsByStringRes(genderItems.values.toList())
        binding.genderField.setSelectListener { item ->
            genderItems.entries.firstOrNull { it.value == item }?.let { viewModel.setGender(it.key) }
        }
        binding.genderField.setOnClickListener {
            openUserFieldDialog(UserFieldType.GENDER)
        }
        binding.weightField.setOnClickListener {
            openUserFieldDialog(UserFieldType.WEIGHT)
        }
        binding.targetWeightField.setOnClickListener {
            openUserFieldDialog(UserFieldType.TARGET_WEIGHT)
        }
        // The description shows only when the arguments carry a step goal.
        val stepGoalParam = params?.stepGoal
        if (stepGoalParam == null) {
            binding.tvStepGoalDescription.makeGone()
        } else {
            // "%," adds digit grouping under the fixed Locale("uk", "UA"), whatever the device
            // locale. For example, 10000 is printed as its five digits with that locale's grouping
            // separator.
            val formattedStepGoal =
                String.format(Locale("uk", "UA"), "%,d", stepGoalParam)
            binding.tvStepGoalDescription.text = getString(
                R.string.personal_details_step_goal_description,
                formattedStepGoal
            )
            binding.tvStepGoalDescription.makeVisible()
        }
        binding.stepGoalField.setOnClickListener {
            openUserFieldDialog(UserFieldType.STEP_GOAL)
        }
        binding.heightField.setOnClickListener {
            openUserFieldDialog(UserFieldType.HEIGHT)
        }
        binding.ageField.setOnClickListener {
            openUserFieldDialog(UserFieldType.AGE)
        }
        binding.fitnessLevelField.setItemsByStringRes(fitnessLevelItems.values.toList())
        binding.fitnessLevelField.setSelectListener { item ->
            fitnessLevelItems.entries.firstOrNull { it.value == item }?.let { viewModel.setFitnessLevel(it.key) }
        }
        binding.fitnessLevelField.setOnClickListener {
            openUserFieldDialog(UserFieldType.FITNESS_LEVEL)
        }

        // A step goal passed in the arguments overrides the stored user's one
        if (stepGoalParam != null) {
            // Both copies get the same goal, so currentUser and mutableUser agree on it. A missing
            // key reads as null, and null is written back.
            val savedStateHandle = viewModel.savedStateHandle
            savedStateHandle["current_user"] =
                savedStateHandle.get<UserProfile>("current_user")?.copy(stepGoal = stepGoalParam)
            savedStateHandle["mutable_user"] =
                savedStateHandle.get<UserProfile>("mutable_user")?.copy(stepGoal = stepGoalParam)
        }

        val userFlow = viewModel.mutableUser
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch {
            userFlow.collect { user ->
                binding.genderField.selectItem(genderItems[user?.gender])
                // A null user or null goal shows an empty string instead of "null".
                binding.stepGoalField.setText(user?.stepGoal?.toString().orEmpty())
                binding.ageField.setText(user?.age?.toString().orEmpty())
            }
        }

        val unitsFlow = viewModel.measurementUnits
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch {
            unitsFlow.collect { units ->
                binding.unitsField.selectItem(unitsItems[units])
            }
        }

        val fitnessLevelFlow = viewModel.fitnessLevel
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch {
            fitnessLevelFlow.collect { level ->
                binding.fitnessLevelField.selectItem(fitnessLevelItems[level])
            }
        }

        // Each controller supplies its field's display text, and this fragment only copies that
        // text into the view.
        val heightTextFlow = heightController.textFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch {
            heightTextFlow.collect { text ->
                binding.heightField.setText(text)
            }
        }

        val weightTextFlow = weightController.textFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch {
            weightTextFlow.collect { text ->
                binding.weightField.setText(text)
            }
        }

        val targetWeightTextFlow = targetWeightController.textFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch {
            targetWeightTextFlow.collect { text ->
                binding.targetWeightField.setText(text)
            }
        }

        // The save text is made visible here, but the savingInProgress collector below then hides
        // it while a save is running.
        setupToolbar(binding.appBar.toolbar, R.string.personal_details_title)
        binding.appBar.txtSave.makeVisible()

        val saveEnabledFlow = viewModel.saveEnabled
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch {
            saveEnabledFlow.collect { isEnabled ->
                binding.appBar.txtSave.isEnabled = isEnabled
            }
        }

        val savingFlow = viewModel.savingInProgress
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch {
            // The save text and the progress indicator are always shown opposite each other, so
            // only one appears at a time.
            savingFlow.collect { isSaving ->
                binding.appBar.txtSave.isVisible = !isSaving
                binding.appBar.progress.isVisible = isSaving
            }
        }

        binding.appBar.txtSave.setOnClickListener {
            save()
        }
    }

    /**
     * Three cases follow. While a save is in progress it returns true and shows nothing. With
     * nothing to save it returns false. With savable changes it shows the info sheet, whose
     * callback pops this screen, and returns true.
     */
    override fun onBackPressed(): Boolean {
        analyticsManager.logEvent("personal_details__back__click", null)
        hideKeyboard()
        if (!viewModel.savingInProgress.value) {
            if (!viewModel.saveEnabled.value) {
                return false
            }
            // Unsaved changes: ask before leaving
            InfoBottomSheet.show(this) { fragment ->
                fragment.findNavController().popBackStack()
            }
        }
        return true
    }

    /**
     * With no parent the layout is inflated on its own. With a parent, that parent supplies layout
     * params, but the view is not attached to it.
     */
    override fun inflateBinding(parent: ViewGroup?): FragmentPersonalDetailsBinding {
        return FragmentPersonalDetailsBinding.run {
            if (parent == null) inflate(layoutInflater) else inflate(layoutInflater, parent, false)
        }
    }

    /**
     * The top inset pads the app bar, and the bottom inset pads both the scroll view and the
     * progress overlay. The left and right insets are not used.
     */
    override fun onInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {
        binding.appBar.root.updatePadding(top = top)
        binding.scrollView.updatePadding(bottom = bottom)
        binding.progressLayout.updatePadding(bottom = bottom)
    }
}
