/*
 * Shows the personal goals as a list of checkboxes, one per goal, each wrapped in a ripple-backed
 * frame. The view model is stored in the personal-details navigation graph's back-stack entry, so
 * it lives as long as that entry rather than this fragment. Each profile the view model emits
 * while the view is at least STARTED clears the container and rebuilds every row, checking the
 * goals found in the profile's selection. Ticking or unticking a box passes that goal to
 * toggleGoal.
 */
package tech.torravel.walkfit.features.personal_details

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.compose.ui.text.android.m
import androidx.core.view.setPadding
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import tech.torravel.fitapps_core_android.ui.base.viewbinding.BaseFragment
import com.walkfit.weightloss.steptracker.pedometer.R
import dd.y_2
import ed.w_2
import tech.torravel.fitapps_core.extention.dpToPx
import tech.torravel.walkfit.components.extensions.setupToolbar
import tech.torravel.walkfit.models.user.enums.Goal as PersonalGoal
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.a_2
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import profile.UserProfile
import tech.torravel.walkfit.features.personal_details.databinding.FragmentTrainingSettingsCheckboxesBinding

class GoalsPersonalDetailsFragment : BaseFragment<FragmentTrainingSettingsCheckboxesBinding>() {

    /**
     * Lazy because the back-stack lookup needs the fragment attached to its navigation host; it
     * first resolves when viewModel is used.
     */
    private val navGraphEntry by lazy {
        findNavController().getBackStackEntry(R.id.settings_personal_details_graph)
    }
    private val viewModel: PersonalDetailsViewModel by createViewModelLazy(
        PersonalDetailsViewModel::class,
        { navGraphEntry.viewModelStore },
        factoryProducer = { m(requireActivity(), navGraphEntry) },
    )

    /**
     * Fixed display order of the rows; a goal missing from this list is never shown, even if the
     * profile has it selected.
     */
    private val goals = listOf(
        PersonalGoal.RELIEVE_STRESS,
        PersonalGoal.IMPROVE_HEART,
        PersonalGoal.GET_OUTDOORS,
        PersonalGoal.LOSE_WEIGHT,
        PersonalGoal.GET_TONED,
    )

    /**
     * Without a container the layout is inflated with no parent; otherwise the container supplies
     * layout params, but attaching is left to the fragment framework.
     */
    override fun inflateBinding(container: ViewGroup?): FragmentTrainingSettingsCheckboxesBinding =
        if (container == null) {
            FragmentTrainingSettingsCheckboxesBinding.inflate(layoutInflater)
        } else {
            FragmentTrainingSettingsCheckboxesBinding.inflate(layoutInflater, container, false)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            binding.appBar.toolbar,
            R.string.personal_details_personal_goals,
            R.drawable.ic_back_24,
            null,
        )
        val flow = viewModel.userState
        // Collection stops when the view drops below STARTED and resumes when it starts again, so
        // views are not touched while stopped.
        val lifecycleFlow = flow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            y_2(lifecycleFlow).collect { userProfile: UserProfile ->
                currentCoroutineContext().ensureActive()
                // A null selection counts as no goals, leaving every box unchecked.
                val selectedGoals = userProfile.selectedGoals.orEmpty()
                // Clearing first stops each emission from stacking duplicate rows, so the
                // container always holds exactly one row per goal.
                binding.container.removeAllViews()
                goals.forEach { goal ->
                    val checkBox = CheckBox(requireContext())
                    checkBox.setText(
                        when (goal) {
                            PersonalGoal.RELIEVE_STRESS -> R.string.personal_details_goals_relieve_stress
                            PersonalGoal.IMPROVE_HEART -> R.string.personal_details_goals_improve_heart
                            PersonalGoal.GET_OUTDOORS -> R.string.personal_details_goals_get_outdoors
                            PersonalGoal.LOSE_WEIGHT -> R.string.personal_details_goals_lose_weight
                            PersonalGoal.GET_TONED -> R.string.personal_details_goals_get_toned
                        }
                    )
                    checkBox.id = w_2.k(goal)
                    checkBox.setPadding(16.dpToPx)
                    a_2.r(checkBox.context, R.attr.textAppearanceBody1)?.let { id ->
                        checkBox.setTextAppearance(id.toInt())
                    }
                    // The checked state is set before the listener is attached, so drawing the
                    // initial state never calls toggleGoal.
                    checkBox.isChecked = goal in selectedGoals
                    // The new checked value is ignored; every change just toggles this box's goal.
                    checkBox.setOnCheckedChangeListener { _, _ ->
                        viewModel.toggleGoal(goal)
                    }
                    // One params object serves both the checkbox in its frame and the frame in the
                    // container, giving each full width and content height.
                    val layoutParams = RadioGroup.LayoutParams(
                        /* width = */ RadioGroup.LayoutParams.MATCH_PARENT,
                        /* height = */ RadioGroup.LayoutParams.WRAP_CONTENT
                    )
                    val frameLayout = FrameLayout(requireContext()).apply {
                        setBackgroundResource(R.drawable.bg_surface_with_ripple)
                        setPadding(16.dpToPx, 0, 0, 0)
                        addView(checkBox, layoutParams)
                    }
                    binding.container.addView(frameLayout, layoutParams)
                }
            }
        }
    }

    /**
     * Only the top inset goes to the app bar and only the bottom inset to the scroll view, keeping
     * their other padding; side insets are unused.
     */
    override fun applyInsets(
        systemLeft: Int,
        systemTop: Int,
        systemRight: Int,
        systemBottom: Int
    ) {
        with(binding.appBar.root) {
            setPadding(paddingLeft, systemTop, paddingRight, paddingBottom)
        }
        with(binding.scrollView) {
            setPadding(paddingLeft, paddingTop, paddingRight, systemBottom)
        }
    }

    companion object {

        const val INITIAL_INDEX = 0
    }
}
