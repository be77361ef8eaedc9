/*
 * Shows a dialog where the user picks one personal-details value (age, step goal, height, weight
 * or target weight) on one or two wheel pickers, then saves it through a controller chosen by the
 * ValueType argument. Each distinct profile emission from the nav-graph view model rebuilds the
 * title, the picker ranges, the current selection and the layout from
 * controller.getPickerConfig(). The save button always calls saveSelection, and wheel changes do
 * too while the dialog is resumed. ARG_TYPE must be in the arguments before valueType or
 * controller is first read.
 */
package tech.torravel.walkfit.features.personal_details

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import tech.torravel.walkfit.common.models.tools.Units as MeasurementUnits
import measurement.MeasurementUnitsField
import stepgoal.StepsController
import tech.torravel.fitapps_valuepicker.ValuePicker
import tech.torravel.walkfit.features.personal_details.databinding.DialogPersonalDetailsValuePickerBinding
import tech.torravel.walkfit.features.settings.personal_details.delete_data.BaseBindingDialogFragment
import userfield.UserFieldControllerFactory
import userfield.ValueType
import utils.dp
import valuepicker.IntValueFormatter
import valuepicker.ValuePickerAdapter

class PersonalDetailsValuePickerDialog : BaseBindingDialogFragment<DialogPersonalDetailsValuePickerBinding>() {
    /**
     * Must be assigned before controller is first read, or the lazy block fails with
     * UninitializedPropertyAccessException.
     */
    lateinit var userFieldControllerFactory: UserFieldControllerFactory

    private val viewModel by hiltNavGraphViewModels<PersonalDetailsViewModel>(R.id.settings_personal_details_graph)

    /**
     * Both adapters start empty and get their Int values on each profile emission; saveSelection
     * reads their selections.
     */
    private val primaryPicker = ValuePickerAdapter<Int>(listOf(), IntValueFormatter)
    private val decimalPicker = ValuePickerAdapter<Int>(listOf(), IntValueFormatter)

    /**
     * Read once from the arguments: API 33+ uses the typed getSerializable overload, older
     * versions use the deprecated one with a safe cast. requireNotNull throws
     * IllegalArgumentException when the argument is missing or not a ValueType.
     */
    private val valueType by lazy {
        @Suppress("DEPRECATION")
        requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getSerializable(ARG_TYPE, ValueType::class.java)
            } else {
                requireArguments().getSerializable(ARG_TYPE) as? ValueType
            }
        )
    }

    /**
     * Built on first use and then kept, so the type cannot change for this dialog. The four
     * measurement types get a measurement controller for the matching field, and STEPS gets a
     * StepsController; all of them share the same view model.
     */
    private val controller by lazy {
        with(userFieldControllerFactory) {
            when (valueType) {
                ValueType.AGE -> measurementControllerFactory.create(MeasurementUnitsField.AGE, viewModel)
                ValueType.STEPS -> StepsController(stepsControllerDependency, viewModel)
                ValueType.HEIGHT -> measurementControllerFactory.create(MeasurementUnitsField.HEIGHT, viewModel)
                ValueType.WEIGHT -> measurementControllerFactory.create(MeasurementUnitsField.WEIGHT, viewModel)
                ValueType.TARGET_WEIGHT -> measurementControllerFactory.create(
                    MeasurementUnitsField.TARGET_WEIGHT,
                    viewModel
                )
            }
        }
    }

    // The binding is created through its generated static inflate methods
    override fun inflateBinding(container: ViewGroup?): DialogPersonalDetailsValuePickerBinding {
        // With a container, attachToParent is false, so the view is only inflated against the
        // container's layout params and is not added to it.
        return if (container == null) {
            DialogPersonalDetailsValuePickerBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as DialogPersonalDetailsValuePickerBinding
        } else {
            DialogPersonalDetailsValuePickerBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, layoutInflater, container, false) as DialogPersonalDetailsValuePickerBinding
        }
    }

    /**
     * Removing the listeners here and adding them again in onResume means wheel movements only
     * save while the dialog is resumed.
     */
    override fun onPause() {
        super.onPause()
        primaryPicker.removeOnValueChangeListener()
        decimalPicker.removeOnValueChangeListener()
    }

    override fun onResume() {
        super.onResume()
        primaryPicker.setOnValueChangeListener { saveSelection() }
        decimalPicker.setOnValueChangeListener { saveSelection() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnSave.setOnClickListener {
            saveSelection()
        }
        binding.numberPicker.setAdapter(primaryPicker)
        binding.numberPickerDecimal.setAdapter(decimalPicker)
        // flowWithLifecycle stops collection below STARTED and restarts it on return, and
        // distinctUntilChanged skips a profile equal to the previous one.
        viewModel.userProfileFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .let { userProfileFlow ->
                viewLifecycleOwner.lifecycleScope.launch {
                    userProfileFlow.distinctUntilChanged().collect {
                        // Throws CancellationException if the view scope was cancelled before this
                        // emission is handled, so binding is not touched after the view is gone.
                        currentCoroutineContext().ensureActive()
                        with(binding) {
                            // Weight types append the kg or lb label, and height appends cm or ft,
                            // taken from the view model's current profile rather than the
                            // collected value.
                            title.text = when (valueType) {
                                ValueType.TARGET_WEIGHT -> "${getString(R.string.personal_details_target_weight)}, ${
                                    getWeightUnitLabel(viewModel.currentUserProfile().units)
                                }"

                                ValueType.AGE -> getString(R.string.personal_details_age)
                                ValueType.HEIGHT -> "${getString(R.string.personal_details_height)}, ${
                                    getHeightUnitLabel(viewModel.currentUserProfile().units)
                                }"

                                ValueType.STEPS -> getString(R.string.personal_details_step_goal)
                                ValueType.WEIGHT -> "${getString(R.string.personal_details_weight)}, ${
                                    getWeightUnitLabel(viewModel.currentUserProfile().units)
                                }"
                            }
                            val value = controller.getPickerConfig()
                            // First fills every integer from min to max regardless of step; only
                            // the single-picker branch below replaces this with a stepped list.
                            primaryPicker.setValues(
                                value.min.rangeTo(value.max).toList(),
                                false
                            )

                            // indexOf returns -1 when selected is not in the range.
                            numberPicker.scrollToPosition(value.min.rangeTo(value.max).toList().indexOf(value.selected))
                            // A decimal range splits the value across both pickers
                            if (value.decimalMax > 0) {
                                val decimalValues = value.decimalMin.rangeTo(value.decimalMax).toList()
                                decimalPicker.setValues(
                                    decimalValues,
                                    false
                                )
                                numberPickerDecimal.visibility = View.VISIBLE
                                numberPickerDecimal.scrollToPosition(decimalValues.indexOf(value.decimalSelected))
                                txtDot.visibility = View.VISIBLE
                                numberPicker.setAlign(ValuePicker.Align.RIGHT)
                                // The 36dp right padding leaves room for the dot between the two
                                // wheels.
                                numberPicker.setPadding(
                                    numberPicker.paddingLeft, numberPicker.paddingTop, 36.dp,
                                    numberPicker.paddingBottom
                                )
                                numberPicker.setCenterItemBackground(
                                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_value_picker_value_left)
                                )
                            } else {
                                // Example: min 1000, max 1200, step 100 gives [1000, 1100, 1200],
                                // and selected 1100 scrolls to index 1.
                                val primaryValues = (value.min..value.max step value.step).toList()
                                primaryPicker.setValues(
                                    primaryValues,
                                    false
                                )
                                numberPicker.scrollToPosition(primaryValues.indexOf(value.selected))
                                // Hiding the decimal wheel and the dot and resetting padding
                                // undoes a previous two-picker layout when the config changes.
                                numberPickerDecimal.visibility = View.GONE
                                txtDot.visibility = View.GONE
                                numberPicker.setAlign(ValuePicker.Align.CENTER)
                                numberPicker.setPadding(0, 0, 0, 0)
                                numberPicker.setCenterItemBackground(
                                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_value_picker_value)
                                )
                            }
                        }
                    }
                }
            }
    }

    /**
     * Sends both parts to the controller, passing 0 for a picker with no selection, such as the
     * decimal adapter before any decimal range was set.
     */
    fun saveSelection() {
        controller.save(
            primaryPicker.selectedValue ?: 0,
            decimalPicker.selectedValue ?: 0
        )
    }

    /**
     * The when covers both unit systems: metric gives kg and imperial gives lb.
     */
    private fun getWeightUnitLabel(units: MeasurementUnits): String {
        return when (units) {
            MeasurementUnits.METRIC -> getString(R.string.personal_details_units_metric_kg)
            MeasurementUnits.IMPERIAL -> getString(R.string.personal_details_units_imperial_lb)
        }
    }

    /**
     * Metric gives cm and imperial gives ft.
     */
    private fun getHeightUnitLabel(units: MeasurementUnits): String {
        return when (units) {
            MeasurementUnits.METRIC -> getString(R.string.personal_details_units_metric_cm)
            MeasurementUnits.IMPERIAL -> getString(R.string.personal_details_units_imperial_ft)
        }
    }

    companion object {
        /**
         * Argument key for a serialized ValueType, read by valueType.
         */
        const val ARG_TYPE = "type"
    }
}
