/*
 * Final onboarding screen that summarises the user's plan over a body illustration and then
 * animates it in. A PlanImage, resolved lazily through PlanViewModelProvider, supplies the
 * illustration, its aspect ratio and per-area overlay images. The user state fills the title, step
 * goal, goals, level, target weight and overlays. After the view is attached, one AnimatorSet
 * slides and fades the content in together and then pulses the Continue button.
 */
package tech.torravel.walkfit.ui.onboarding.plan_ready.all_set_a

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fitness.core.utils.AnimationHelper
import tech.torravel.walkfit.databinding.FragmentObPlanReadyAllSetABinding
import com.fitness.walkfit.ui.onboarding.PlanParameters
import tech.torravel.walkfit.ui.common.ViewBindingFragment
import com.fitness.walkfit.ui.onboarding.plan.allset.image.PlanImage
import com.fitness.walkfit.utils.PlanParametersDefinition
import com.walkfit.weightloss.steptracker.pedometer.R
import m.g0.o.b.x0.m.p1.X0

class PlanReadyAllSetAFragment : ViewBindingFragment<FragmentObPlanReadyAllSetABinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * NONE skips locking, which holds as long as planImage is read only on the main thread, as
     * onViewCreated does; the provider runs on that first read.
     */
    private val planImageLazy: Lazy<PlanImage> = lazy(
        LazyThreadSafetyMode.NONE,
        PlanViewModelProvider(this, null, PlanParametersDefinition(PlanParameters(this, null), null))
    )
    val planImage: PlanImage by planImageLazy


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgHuman.setImageResource(planImage.imageRes)
        // The cast requires imgHuman to sit directly in a ConstraintLayout; a ratio pair of 3 and
        // 4 becomes the string "3:4".
        binding.imgHuman.layoutParams = (binding.imgHuman.layoutParams as ConstraintLayout.LayoutParams).apply {
            planImage.aspectRatio.run { dimensionRatio = "${first}:${second}" }
        }

        viewModel.userState.X0(viewLifecycleOwner) { user ->
            binding.txtTitle.text = if (user.name.isNullOrBlank()) {
                getString(R.string.all_set_a_title)
            } else {
                getString(R.string.all_set_a_title_with_username, user.name)
            }

            binding.stepGoal.value = user.steps.toString()

            user.goals?.let { list ->
                binding.goal.value = list.joinToString { goal -> getString(goal.titleRes) }
            }

            user.level?.let { level ->
                binding.level.value = getString(level.titleRes)
            }

            binding.targetWeight.value = user.targetWeight().toString()

            // Each body area with an entry in bodyAreaImages adds one full-size ImageView, so the
            // overlays stack inside layoutTargetZones; areas without an image are skipped.
            user.bodyAreas?.forEach {
                planImage.bodyAreaImages[it]?.let { res ->
                    ImageView(requireContext()).apply {
                        setImageResource(res)
                        binding.layoutTargetZones.addView(
                            this,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                }
            }
        }

        // Posting delays the animations until the view is attached and the current main-thread
        // work has run.
        binding.root.post {
            val title = AnimationHelper.slideInX(
                view = binding.txtTitle,
                from = -50f,
                to = 0f,
                duration = 600
            )

            val image = AnimationHelper.slideInY(
                view = binding.layoutImgHuman,
                from = 50f,
                to = 0f,
                duration = 600
            )

            val zone = AnimationHelper.fadeIn(
                view = binding.layoutTargetZones,
                duration = 300
            )

            val stepGoal = AnimationHelper.slideInY(
                view = binding.stepGoal,
                from = -50f,
                to = 0f
            )

            // The four detail rows stagger by 100 ms each, from 0 to 300, so they drop in one
            // after another.
            val goal = AnimationHelper.slideInY(
                view = binding.goal,
                from = -50f,
                to = 0f,
                startDelay = 100
            )

            val level = AnimationHelper.slideInY(
                view = binding.level,
                from = -50f,
                to = 0f,
                startDelay = 200
            )

            val targetWeight = AnimationHelper.slideInY(
                view = binding.targetWeight,
                from = -50f,
                to = 0f,
                startDelay = 300
            )

            // Scales Continue up to 1.05 and then back to 1.0, one after the other.
            val btnContinue = AnimatorSet().apply {
                play(AnimationHelper.scaleTo(binding.btnContinue, 1.05f))
                    .before(AnimationHelper.scaleTo(binding.btnContinue, 1.0f))
            }

            // Everything passed to with starts together with image; before makes the button pulse
            // start when image, the 600 ms slide, ends.
            val animatorSet = AnimatorSet().apply {
                play(image)
                    .with(zone)
                    .with(title)
                    .with(stepGoal)
                    .with(goal)
                    .with(level)
                    .with(targetWeight)
                    .before(btnContinue)
            }
            // The whole set waits 300 ms before its first animation begins.
            animatorSet.startDelay = 300
            animatorSet.start()
        }
    }

    override fun createViewBinding(container: ViewGroup?): FragmentObPlanReadyAllSetABinding {
        // The binding is created through its static inflate methods, looked up by name
        val binding = if (container == null) {
            FragmentObPlanReadyAllSetABinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater)
        } else {
            FragmentObPlanReadyAllSetABinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, layoutInflater, container, false)
        }
        return binding as FragmentObPlanReadyAllSetABinding
    }
}
