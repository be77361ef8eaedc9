/*
 * Builds the answers for the fourth question of an onboarding fitness-level flow. The base
 * fragment creates each plain answer view, and this override nests it full-width with margins
 * inside a FitnessLevelHintView. It then binds a background colour, icon, title and description
 * that depend on which Answer constant the item is. Title and subtitle resource ids are 0. After
 * the base view setup, the answer group container gets extra vertical padding.
 */
package tech.torravel.walkfit.ui.onboarding.fitness_level.a.q4_f

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.updatePadding
import core.shared.app.domain.model.FitnessLevelAnswerItem
import tech.torravel.walkfit.model.answer.hint.HintIcon
import core.shared.app.ui.onboarding.fitnesslevel.question.answers.BaseFitnessLevelFragment
import core.shared.app.ui.onboarding.fitnesslevel.question.answers.FitnessLevelHintView
import core.shared.utils.dimens.DimenUtils
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.walkfit.ui.onboarding.fitness_level.a.q4.FitnessLevelAQuestion4Fragment.Answer

class FitnessLevelAQuestion4FFragment : BaseFitnessLevelFragment() {
    override fun getTitleResId() = 0

    override fun getSubtitleResId() = 0

    override fun createAnswerView(item: FitnessLevelAnswerItem): View =
        FitnessLevelHintView(requireContext()).also { wrapper ->
            val answerView = super.createAnswerView(item)

            // The values are converted from dp to pixels: 16 dp on the left and right, and 6 dp on
            // the top and bottom of each answer view.
            val horizontalMargin = DimenUtils.dpToPx(16)
            val verticalMargin = DimenUtils.dpToPx(6)
            // The view is added before its layoutParams are read. The cast below expects the
            // container to have assigned FrameLayout.LayoutParams during addView.
            wrapper.binding.container.addView(answerView)

            (answerView.layoutParams as FrameLayout.LayoutParams).apply {
                width = FrameLayout.LayoutParams.MATCH_PARENT

                setMargins(
                    horizontalMargin,
                    verticalMargin,
                    horizontalMargin,
                    verticalMargin
                )
            }.also {
                // Assigning the params again makes the view apply the new width and margins.
                answerView.layoutParams = it
            }

            // These are declared without a value. Each when branch must assign all four before
            // bind, and the compiler's definite-assignment check enforces this.
            val backgroundRes: Int
            val iconRes: HintIcon
            val titleRes: Int
            val descriptionRes: Int

            // The item is compared with the Answer constants of the question 4 fragment. Any other
            // item hits else, which returns from the also block: the wrapper keeps the answer
            // view, but bind is never called.
            when (item) {
                Answer.LESS_20_MIN -> {
                    backgroundRes = R.color.red_light_2
                    iconRes = HintIcon.FINGER_UP
                    titleRes = R.string.fitness_level_a_q4_answer_less20min_hint_title
                    descriptionRes = R.string.fitness_level_a_q4_answer_less20min_hint_description
                }
                Answer.LESS_1_HOUR -> {
                    backgroundRes = R.color.yellow_light
                    iconRes = HintIcon.OK
                    titleRes = R.string.fitness_level_a_q4_answer_less1hour_hint_title
                    descriptionRes = R.string.fitness_level_a_q4_answer_less1hour_hint_description
                }
                Answer.LESS_2_HOURS -> {
                    backgroundRes = R.color.green_light_3
                    iconRes = HintIcon.BICEPS
                    titleRes = R.string.fitness_level_a_q4_answer_less2hours_hint_title
                    descriptionRes = R.string.fitness_level_a_q4_answer_less2hours_hint_description
                }
                Answer.MORE_2_HOURS -> {
                    backgroundRes = R.color.green_a10
                    iconRes = HintIcon.FLAME
                    titleRes = R.string.fitness_level_a_q4_answer_more2hours_hint_title
                    descriptionRes = R.string.fitness_level_a_q4_answer_more2hours_hint_description
                }
                else -> return@also
            }

            // Resource ids are passed, not resolved values, so the hint view resolves them itself.
            wrapper.bind(backgroundRes, iconRes, titleRes, descriptionRes)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Using 6 dp matches the vertical margin of each answer view.
            val verticalPadding = DimenUtils.dpToPx(6)
            // updatePadding replaces only the top and bottom padding and keeps the existing start
            // and end padding.
            selectGroupContainer.updatePadding(
                top = verticalPadding,
                bottom = verticalPadding
            )
        }
    }
}
