/*
 * Lets the user edit personal goals as a column of checkboxes. The starting selection comes from a
 * Goal list in the fragment arguments and is copied into a mutable set when the view is created.
 * Each checkbox toggle adds its goal to that set or removes it. On every pause a copy of the set
 * is written to the SavedStateHandle of the profile back-stack entry under KEY_GOALS_RESULT, so
 * the profile destination must be on the back stack while this screen is open.
 */
package tech.torravel.walkfit.features.settings.personal_details

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.core.view.updatePadding
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import tech.torravel.fitapps_core.extention.dpToPx
import tech.torravel.fitapps_core.extention.toIntId
import tech.torravel.fitapps_core_android.extention.resolveAttr
import tech.torravel.walkfit.components.extensions.setupToolbar
import tech.torravel.walkfit.features.settings.personal_details.databinding.FragmentTrainingSettingsCheckboxesBinding
import tech.torravel.walkfit.models.user.enums.Goal

@AndroidEntryPoint
class GoalsPersonalDetailsFragment :
    BasePersonalDetailsFragment<FragmentTrainingSettingsCheckboxesBinding>() {

    /**
     * API 33+ uses the typed overload and older versions the generic one. A missing key gives an
     * empty list, but requireArguments throws if the fragment has no arguments.
     */
    private val goalsParams: List<Goal> by lazy(LazyThreadSafetyMode.NONE) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelableArrayList(KEY_GOALS_PARAMS, Goal::class.java)
        } else {
            requireArguments().getParcelableArrayList<Goal>(KEY_GOALS_PARAMS)
        }.orEmpty()
    }

    /**
     * Fixed checkbox order. DANCING and INDOOR_WALKING must stay out of this list, because the
     * title mapping below throws for them.
     */
    private val items: List<Goal> by lazy(LazyThreadSafetyMode.NONE) {
        listOf(
            Goal.RELIEVE_STRESS,
            Goal.IMPROVE_HEART,
            Goal.GET_OUTDOORS,
            Goal.LOSE_WEIGHT,
            Goal.GET_TONED,
        )
    }

    /**
     * The live selection, changed by the checkbox listeners. Because it is a set, duplicate goals
     * in the arguments collapse into one.
     */
    private val selectedGoals: MutableSet<Goal> = mutableSetOf()

    override fun onPause() {
        super.onPause()

        // Takes a snapshot so the saved result is not the same object that later toggles keep
        // changing.
        val selectedGoalsSet: Set<Goal> = selectedGoals.toSet()
        findNavController()
            .getBackStackEntry(R.id.profile)
            .savedStateHandle
            .set(KEY_GOALS_RESULT, selectedGoalsSet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(
            binding.appBar.toolbar,
            R.string.personal_details_personal_goals,
            R.drawable.ic_chevron_left_24,
            null
        )

        // The set is a fragment field and outlives view recreation, so addAll re-adds any argument
        // goals the user had unchecked.
        selectedGoals.addAll(goalsParams)

        items.forEach { item ->
            val control = CheckBox(requireContext()).apply {
                val titleRes = when (item) {
                    Goal.RELIEVE_STRESS -> R.string.personal_details_goals_relieve_stress
                    Goal.IMPROVE_HEART -> R.string.personal_details_goals_improve_heart
                    Goal.GET_OUTDOORS -> R.string.personal_details_goals_get_outdoors
                    Goal.LOSE_WEIGHT -> R.string.personal_details_goals_lose_weight
                    Goal.GET_TONED -> R.string.personal_details_goals_get_toned
                    Goal.DANCING,
                    Goal.INDOOR_WALKING -> error("Unsupported goal")
                }

                setText(titleRes)
                id = item.toIntId()
                val defaultPadding = 16f.dpToPx().toInt()
                setPadding(
                    defaultPadding,
                    defaultPadding,
                    defaultPadding,
                    defaultPadding
                )
                // Applies the theme's body-large text appearance only when the attribute resolves;
                // otherwise the CheckBox keeps its default style.
                val bodyStyle = context.resolveAttr(R.attr.textAppearanceBodyLarge)
                if (bodyStyle != null) {
                    setTextAppearance(bodyStyle)
                }
                // The checked state is set before the listener is attached, so this initial value
                // never reaches onCheckedChanged.
                isChecked = selectedGoals.contains(item)
                setOnCheckedChangeListener(ControlsClickListener(item))
            }
            // One RadioGroup.LayoutParams instance (full width, wrapped height) is used both for
            // the checkbox inside its frame and for the frame inside the container.
            val (width, height) = RadioGroup.LayoutParams.MATCH_PARENT to RadioGroup.LayoutParams.WRAP_CONTENT
            val layoutParams = RadioGroup.LayoutParams(width, height)
            val parent = FrameLayout(requireContext()).apply {
                setBackgroundResource(R.drawable.bg_surface_with_ripple)
                setPadding(
                    16f.dpToPx().toInt(),
                    0,
                    0,
                    0
                )
                addView(control, layoutParams)
            }
            binding.container.addView(parent, layoutParams)
        }
    }

    /**
     * Calls the binding's static inflate overloads by reflection. Without a container it uses the
     * one-argument form; otherwise it uses the three-argument form with attachToParent set to
     * false, so the view is not attached here.
     */
    override fun inflateBinding(container: ViewGroup?): ViewBinding {
        return if (container == null) {
            FragmentTrainingSettingsCheckboxesBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as FragmentTrainingSettingsCheckboxesBinding
        } else {
            FragmentTrainingSettingsCheckboxesBinding::class.java
                .getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
                )
                .invoke(null, layoutInflater, container, false) as FragmentTrainingSettingsCheckboxesBinding
        }
    }

    /**
     * The top inset pads the app bar and the bottom inset pads the scroll view; start and end
     * insets are ignored.
     */
    override fun applyWindowInsets(start: Int, top: Int, end: Int, bottom: Int) {
        binding.appBar.root.updatePadding(top = top)
        binding.scrollView.updatePadding(bottom = bottom)
    }

    private inner class ControlsClickListener(
        private val item: Goal
    ) : CompoundButton.OnCheckedChangeListener {
        /**
         * Each listener is bound to one goal. For example, unchecking LOSE_WEIGHT removes it from
         * selectedGoals, and the change is published at the next onPause.
         */
        override fun onCheckedChanged(control: CompoundButton, isChecked: Boolean) {
            if (isChecked) {
                selectedGoals.add(item)
            } else {
                selectedGoals.remove(item)
            }
        }
    }

    companion object {
        const val KEY_GOALS_PARAMS = "KEY_GOALS_PARAMS"
        const val KEY_GOALS_RESULT = "KEY_GOALS_RESULT"
    }
}
