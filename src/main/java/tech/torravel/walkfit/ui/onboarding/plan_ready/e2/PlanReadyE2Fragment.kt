/*
 * Shows the onboarding plan summary: the block passed with viewModel.uiState fills the step goal,
 * goals, level, target weight and body-area images, and a posted AnimatorSet slides and fades the
 * views in. When that set ends, entranceEndListener calls f() on lottieView. As
 * chartProgressListener receives values above set thresholds, it fades in the two chart captions
 * and pulses the continue button. Both listeners are attached in onResume and detached in onPause,
 * so they act only while the fragment is resumed, and onViewCreated clears the one-shot state they
 * depend on.
 */
package tech.torravel.walkfit.ui.onboarding.plan_ready.e2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlin.math.roundToInt
import m.g0.o.b.x0.m.p1.c_2
import tech.torravel.common.animation.AnimationHelper
import tech.torravel.walkfit.data.model.enums.BodyArea
import tech.torravel.walkfit.databinding.FragmentObPlanReadyE2Binding
import tech.torravel.walkfit.ui.base.ViewBindingFragment

class PlanReadyE2Fragment : ViewBindingFragment<FragmentObPlanReadyE2Binding>() {

    /**
     * Each of these three fields stays null until its animation starts, so the null checks in
     * chartProgressListener let each animation start at most once until onViewCreated clears them.
     */
    private var nowInfoAnimator: ObjectAnimator? = null
    private var afterInfoAnimator: ObjectAnimator? = null
    private var buttonPulseSet: AnimatorSet? = null

    /**
     * All thresholds are checked on every update, so one update can start several animations: a
     * jump from 0.05 to 0.8 starts all three at once. animatedValue must be a Float, or the cast
     * throws.
     */
    private val chartProgressListener: ValueAnimator.AnimatorUpdateListener = ValueAnimator.AnimatorUpdateListener {
        val progress = it.animatedValue as Float

        if (nowInfoAnimator == null && progress > 0.1) {
            nowInfoAnimator = ObjectAnimator.ofFloat(binding.txtChartInfoNow, View.ALPHA, 1f).apply {
                duration = 300
                startDelay = 0
                start()
            }
        }

        if (afterInfoAnimator == null && progress > 0.5) {
            afterInfoAnimator = ObjectAnimator.ofFloat(binding.txtChartInfoAfter, View.ALPHA, 1f).apply {
                duration = 300
                startDelay = 0
                start()
            }
        }

        if (buttonPulseSet == null && progress > 0.7) {
            val scaleUp = AnimationHelper.scaleObject(binding.btnContinue, 1.05f)
            val scaleDown = AnimationHelper.scaleObject(binding.btnContinue, 1f)
            buttonPulseSet = AnimatorSet()
                .apply {
                    // scaleUp finishes before scaleDown starts, giving a single pulse to 1.05 and
                    // back to 1 rather than a repeating one.
                    play(scaleUp).before(scaleDown)
                }
            buttonPulseSet?.start()
        }
    }

    /**
     * Stays null until the block posted in onViewCreated runs, so an onResume before that adds no
     * listener here.
     */
    private var entranceAnimator: AnimatorSet? = null
    private val entranceEndListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            // Runs only if the listener is still attached when the set ends, which means between
            // onResume and onPause.
            binding.lottieView.f()
        }
    }

    /**
     * Starts at 0, so the first layout with a nonzero background height triggers the resize, while
     * a height of 0 counts as unchanged.
     */
    private var lastBackgroundHeight: Int = 0

    // Sizes the girl image to the plan data background once its height changes
    private val imgGirlResizeListener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val newHeight = binding.backgroundPlanData.height

            if (lastBackgroundHeight != newHeight) {
                lastBackgroundHeight = newHeight

                val goalTextView = binding.goal.findViewById<TextView>(R.id.txt_value)
                // Goals text longer than three lines sets the image to 90% of the background
                // height, otherwise to 110%: a 400 px background gives 360 or 440 px.
                val scale = if (goalTextView.lineCount > 3) 0.9 else 1.1
                binding.imgGirl.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.height = (newHeight * scale).roundToInt()
                }

                // After the first height change the listener removes itself, so later height
                // changes are ignored until the uiState block adds it again.
                binding.backgroundPlanData.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }

    /**
     * With no container it inflates without a parent; otherwise it inflates against the container
     * without attaching. getMethod throws if the signature is absent, and the cast throws if
     * another type is returned.
     */
    override fun createBinding(container: ViewGroup?): FragmentObPlanReadyE2Binding {
        // The binding's static inflate methods are looked up by name
        val inflated = if (container == null) {
            FragmentObPlanReadyE2Binding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater)
        } else {
            FragmentObPlanReadyE2Binding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, layoutInflater, container, false)
        }
        return inflated as FragmentObPlanReadyE2Binding
    }

    override fun onPause() {
        super.onPause()
        // Detaching here keeps the captions, the button pulse and the call on lottieView from
        // starting while the fragment is paused.
        binding.lottieView.l.j.removeUpdateListener(chartProgressListener)
        binding.backgroundPlanData.viewTreeObserver.removeOnGlobalLayoutListener(imgGirlResizeListener)
        entranceAnimator?.removeListener(entranceEndListener)
    }

    override fun onResume() {
        super.onResume()
        // Re-added on every resume, so animations that have not yet started can still fire after
        // the user returns.
        binding.lottieView.l.j.addUpdateListener(chartProgressListener)
        entranceAnimator?.addListener(entranceEndListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment's fields outlive its view, so clearing them here lets the one-shot
        // animations run again for a new view.
        nowInfoAnimator = null
        afterInfoAnimator = null
        buttonPulseSet = null
        // Each emission overwrites the shown values; a null goals, level or bodyAreas leaves that
        // part as it was.
        c_2.X0(viewModel.uiState, viewLifecycleOwner) { user ->
            binding.stepGoal.setValue(user.stepGoal.toString())

            user.goals?.let { goals ->
                binding.goal.setValue(goals.joinToString(transform = { getString(it.titleRes) }))
            }
            user.level?.let { binding.level.setValue(getString(it.titleRes)) }
            binding.targetWeight.setValue(user.targetWeight().toString())

            user.bodyAreas?.let { bodyAreas ->
                binding.imgCalfs.isVisible = bodyAreas.contains(BodyArea.CALVES)
                binding.imgBelly.isVisible = bodyAreas.contains(BodyArea.BELLY)
                binding.imgButtockes.isVisible = bodyAreas.contains(BodyArea.BUTTOCKS)
                binding.imgHips.isVisible = bodyAreas.contains(BodyArea.HIPS)
                binding.imgLegs.isVisible = bodyAreas.contains(BodyArea.LEGS)
            }

            // Adding the listener here re-arms the image resize whenever the bound data changes
            // the text layout.
            binding.backgroundPlanData.viewTreeObserver.addOnGlobalLayoutListener(imgGirlResizeListener)
        }

        // Posting to the root defers building the set to a later main-thread message, after the
        // view has been attached.
        binding.root.post {
            entranceAnimator = AnimatorSet()
                .apply {
                    // All seven animations start together after the set's 300 ms delay, and the
                    // 100, 200 and 300 ms delays on the goal, level and weight rows make those
                    // rows follow one another in turn.
                    play(
                        AnimationHelper.translateY(binding.layoutImgGirl, +50f, 0f, duration = 600)
                    ).with(
                        AnimationHelper.fadeIn(binding.layoutTargetZones, duration = 300)
                    ).with(
                        AnimationHelper.translateX(binding.txtTitle, -50f, 0f, duration = 600),
                    ).with(
                        AnimationHelper.translateY(binding.stepGoal, -50f, 0f),
                    ).with(
                        AnimationHelper.translateY(binding.goal, -50f, 0f, startDelay = 100),
                    ).with(
                        AnimationHelper.translateY(binding.level, -50f, 0f, startDelay = 200),
                    ).with(
                        AnimationHelper.translateY(binding.targetWeight, -50f, 0f, startDelay = 300),
                    )
                    startDelay = 300
                    // Also added here because onResume may run before this block, while
                    // entranceAnimator is still null.
                    addListener(entranceEndListener)
                }
            entranceAnimator?.start()
        }
    }
}
