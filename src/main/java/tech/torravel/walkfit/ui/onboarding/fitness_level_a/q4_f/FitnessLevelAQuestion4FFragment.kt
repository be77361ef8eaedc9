/*
 * Wraps each answer view built by the parent question fragment inside a HintView. Each wrapped
 * view gets full width, 16dp side margins and 6dp vertical margins. The hint's accent color, icon,
 * title and description are then chosen by which of four Answer values the item is. Header and
 * footer counts are set to zero, and the selection container gets 6dp padding at top and bottom.
 */
package tech.torravel.walkfit.ui.onboarding.fitness_level_a.q4_f

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.updatePadding

import com.walkfit.weightloss.steptracker.pedometer.R

import tech.torravel.core.extensions.dp
import tech.torravel.walkfit.model.answer.AnswerItem
import tech.torravel.walkfit.model.answer.hint.HintIcon
import tech.torravel.walkfit.ui.onboarding.fitness_level_a.q4.FitnessLevelAQuestion4Fragment
import tech.torravel.walkfit.ui.onboarding.widget.hint.HintView

class FitnessLevelAQuestion4FFragment : FitnessLevelAQuestion4Fragment() {

    override fun createItemView(item: AnswerItem): View {
        val hintView = HintView(requireContext())

        val answerView = super.createItemView(item)
        val lmrTextDp = 16
        val vTextDp = 6

        // The answer view has to be added before its params are read, because only then are they
        // the FrameLayout params that the cast below expects.
        hintView.binding.container.addView(answerView)
        // Update margins
        val params = (answerView.layoutParams as FrameLayout.LayoutParams).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            val horizontal = dp(lmrTextDp)
            val vertical = dp(vTextDp)
            setMargins(horizontal, vertical, horizontal, vertical)
        }

        // Assigning the params back makes the view lay out again with the new width and margins.
        answerView.layoutParams = params

        // Update hint
        when (item) {
            Answer.LESS_20_MIN -> hintView.setup(
                accentColor = R.color.red_light_2,
                icon = HintIcon.FINGER_UP,
                titleRes = R.string.fitness_level_a_q4_answer_less20min_hint_title,
                descriptionRes = R.string.fitness_level_a_q4_answer_less20min_hint_description
            )
            Answer.LESS_1_HOUR -> hintView.setup(
                accentColor = R.color.yellow_light,
                icon = HintIcon.OK,
                titleRes = R.string.fitness_level_a_q4_answer_less1hour_hint_title,
                descriptionRes = R.string.fitness_level_a_q4_answer_less1hour_hint_description
            )
            Answer.LESS_2_HOURS -> hintView.setup(
                accentColor = R.color.green_light_3,
                icon = HintIcon.BICEPS,
                titleRes = R.string.fitness_level_a_q4_answer_less2hours_hint_title,
                descriptionRes = R.string.fitness_level_a_q4_answer_less2hours_hint_description
            )
            Answer.MORE_2_HOURS -> hintView.setup(
                accentColor = R.color.green_a10,
                icon = HintIcon.FLAME,
                titleRes = R.string.fitness_level_a_q4_answer_more2hours_hint_title,
                descriptionRes = R.string.fitness_level_a_q4_answer_more2hours_hint_description
            )
            else -> return hintView
        }

        return hintView
    }

    /**
     * Both counts are zero, so the list holds only answer items, with no header or footer rows.
     */
    override fun getHeaderCount(): Int = 0
    override fun getFooterCount(): Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val defPadding = dp(6)
        with(binding.selectGroupContainer) {
            updatePadding(top = defPadding, bottom = defPadding)
        }
    }

}
