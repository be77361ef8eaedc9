/*
 * Shows an onboarding screen that plays a Lottie animation and moves the onboarding flow to its
 * next step when the animation ends. Playback starts 200 ms after the view is created. The end
 * listener is attached only between onResume and onPause, so an animation ending while the
 * fragment is paused does not call goToNextStep.
 */
package tech.torravel.walkfit.ui.onboarding.creating_plan

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import tech.torravel.walkfit.databinding.FragmentObCreatingPlanBinding
import tech.torravel.fitapps_core_android.ui.base.viewbinding.BaseFragment
import tech.torravel.walkfit.ui.onboarding.OnboardingViewModel

class CreatingPlanFragment : BaseFragment<FragmentObCreatingPlanBinding>() {

    private val viewModel: OnboardingViewModel by viewModel()

    private val animationListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            viewModel.goToNextStep()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.viewLottie.removeAnimatorListener(animationListener)
    }

    override fun onResume() {
        super.onResume()
        binding.viewLottie.addAnimatorListener(animationListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Progress is reset to the start before the delayed playback begins.
        binding.viewLottie.progress = 0f
        // The delay runs in lifecycleScope, so it is cancelled if the fragment is destroyed before
        // it ends.
        lifecycleScope.launch {
            delay(200)
            binding.viewLottie.playAnimation()
        }
    }

    /**
     * Passing the container lets inflation use its layout params without attaching the view. A
     * null container falls back to inflating with no parent.
     */
    override fun createBinding(container: ViewGroup?) =
        container?.let {
            FragmentObCreatingPlanBinding.inflate(layoutInflater, container, false)
        } ?: FragmentObCreatingPlanBinding.inflate(layoutInflater)

    override fun applyPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // The top inset is ignored, so content can reach the top of the screen, while the other
        // sides keep their insets.
        view?.updatePadding(left = left, top = 0, right = right, bottom = bottom)
    }
}
