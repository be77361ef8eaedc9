/*
 * Shows one challenge's workouts in a list, with a button that starts the next workout and a
 * toolbar titled with the challenge name. The caller builds the arguments with createArguments;
 * the id is read from them and passed to ChallengeViewModel. The fragment observes three
 * view-model streams. The workout list is logged to analytics and sent to the adapter. The next
 * workout sets the button's day label and its click listener. A scroll request moves the list to
 * that next workout.
 */
package tech.torravel.walkfit.ui.challenge

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import com.walkfit.weightloss.steptracker.pedometer.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.common.ui.addSpaceDecoration
import tech.torravel.walkfit.components.extensions.setupToolbar
import tech.torravel.walkfit.databinding.FragmentChallengeBinding
import tech.torravel.walkfit.domain.model.challenge.Challenge
import tech.torravel.fitapps_core_android.ui.base.viewbinding.BaseFragment
import tech.torravel.walkfit.ui.challenge.adapter.WorkoutAdapter
import tech.torravel.walkfit.ui.challenge.adapter.WorkoutItem

class ChallengeFragment : BaseFragment<FragmentChallengeBinding>() {

    companion object {
        /**
         * The keys here must match the ones read by challengeId and challengeName.
         */
        fun createArguments(challenge: Challenge) = bundleOf(
            "challenge_id" to challenge.id,
            "challenge_name" to challenge.name,
        )
    }

    /**
     * Building the view model reads challengeId, so the fragment must already have its arguments
     * at that point, or requireArguments throws.
     */
    private val viewModel : ChallengeViewModel by viewModel {
        parametersOf(challengeId)
    }

    private val analytics : AnalyticsTracker by inject()

    /**
     * getInt gives 0 when the bundle has no challenge_id.
     */
    private val challengeId : Int by lazy {
        requireArguments().getInt("challenge_id")
    }

    private val challengeName : String? by lazy {
        requireArguments().getString("challenge_name")
    }

    private val adapter = WorkoutAdapter(::selectWorkout)

    /**
     * With no parent, the binding is inflated without layout params from a container.
     */
    override fun inflateBinding(parent: ViewGroup?) = if (parent == null) {
        FragmentChallengeBinding.inflate(layoutInflater)
    } else {
        FragmentChallengeBinding.inflate(layoutInflater, parent, false)
    }

    override fun applyInsets(insetStart: Int, insetTop: Int, insetEnd: Int, insetBottom: Int) {
        binding.appBar.root.updatePadding(top = insetTop)

        binding.layoutBtnStartDay.updatePadding(bottom = insetBottom)

        // keep the list's last items above the start button once it is measured
        binding.layoutBtnStartDay.post {
            binding.recyclerView.updatePadding(bottom = binding.layoutBtnStartDay.height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            binding.appBar.toolbar,
            title = challengeName,
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addSpaceDecoration(R.dimen.space_12, null)
        binding.btnStartDay.text = getString(R.string.home_start_day, 1)

        viewModel.workouts.observe(viewLifecycleOwner) {
            analytics.logEventWithParams(
                "challenge__screen__load",
                "challenge_name" to challengeName,
                "challenge_id" to challengeId,
                "plan_progress" to it.count { it.workout.isCompleted }
            )
            adapter.submitList(it)
        }
        viewModel.nextWorkout.observe(viewLifecycleOwner) {
            // A null next workout keeps the day-1 label set in onViewCreated and attaches no click
            // listener.
            it?.let {
                binding.btnStartDay.text = getString(R.string.home_start_day, it.dayNumber)
                binding.btnStartDay.setOnClickListener(WorkoutClickListener(this, it))
            }
        }
        viewModel.scrollToWorkout.observe(viewLifecycleOwner) { workoutItem ->
            val nextWorkout = viewModel.nextWorkout.value
            // Scroll requests are ignored unless they target the current next workout, so
            // selecting any other item never moves the list.
            if (nextWorkout == null || nextWorkout.workout.id != workoutItem.workout.id) return@observe
            // scroll to workout
            val pos = viewModel.workouts.value?.indexOfFirst { it.workout.id == workoutItem.workout.id }
            val layoutManager = binding.recyclerView.layoutManager
            if (pos != null && layoutManager is LinearLayoutManager) {
                // Every item after the first is placed with an offset of minus the top padding;
                // for example, a padding of 24 gives -24, while the first item uses 0.
                val offset = if (pos > 0) {
                    (-binding.recyclerView.paddingTop)
                } else {
                    0
                }
                layoutManager.scrollToPositionWithOffset(pos, offset)
            }
        }
    }

    private fun selectWorkout(workout: WorkoutItem) {
        // The selection is written only when the tapped item differs, so tapping the same item
        // again leaves selectedWorkout untouched.
        if (viewModel.selectedWorkout.value != workout) {
            viewModel.selectedWorkout.value = workout
        }
    }

    override fun onBackPressed(): Boolean {
        analytics.logEvent("challenge__back__click")
        return false
    }
}
