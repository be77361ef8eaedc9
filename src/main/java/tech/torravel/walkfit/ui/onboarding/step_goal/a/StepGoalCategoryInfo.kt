/*
 * Defines the fixed set of step-goal activity categories used in onboarding. Each entry bundles
 * title and description string resources, an emoji drawable, a popularity flag and a background
 * colour. Callers can read the resource IDs directly. The colour is a composable lambda, so it can
 * only be resolved by invoking it inside composition, where colorResource is available.
 */
package tech.torravel.walkfit.ui.onboarding.step_goal.a

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import tech.torravel.walkfit.R

/**
 * Marked immutable so Compose may treat entries as stable parameters. Ordinals follow declaration
 * order, from HIGHLY_ACTIVE at 0 to LOW_ACTIVE at 3.
 */
@Immutable
internal enum class StepGoalCategoryInfo(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    val backgroundColor: @Composable () -> Color,
    val isPopular: Boolean,
    @DrawableRes val emojiRes: Int,
) {
    HIGHLY_ACTIVE(
        titleRes = R.string.onboarding_step_goal_category_highly_active_title,
        descriptionRes = R.string.onboarding_step_goal_category_highly_active_description,
        backgroundColor = { colorResource(R.color.level_three_background_red) },
        isPopular = false,
        emojiRes = R.drawable.ic_step_goal_category_emoji_one,
    ),
    /**
     * The only entry with isPopular set to true; it shares the red background with HIGHLY_ACTIVE.
     */
    ACTIVE(
        titleRes = R.string.onboarding_step_goal_category_active_title,
        descriptionRes = R.string.onboarding_step_goal_category_active_description,
        backgroundColor = { colorResource(R.color.level_three_background_red) },
        isPopular = true,
        emojiRes = R.drawable.ic_step_goal_category_emoji_two,
    ),
    SOMEWHAT_ACTIVE(
        titleRes = R.string.onboarding_step_goal_category_somewhat_active_title,
        descriptionRes = R.string.onboarding_step_goal_category_somewhat_active_description,
        backgroundColor = { colorResource(R.color.level_one_background_yellow) },
        isPopular = false,
        emojiRes = R.drawable.ic_step_goal_category_emoji_three,
    ),
    LOW_ACTIVE(
        titleRes = R.string.onboarding_step_goal_category_low_active_title,
        descriptionRes = R.string.onboarding_step_goal_category_low_active_description,
        backgroundColor = { colorResource(R.color.level_two_background_orange) },
        isPopular = false,
        emojiRes = R.drawable.ic_step_goal_category_emoji_four,
    );

    /**
     * The empty companion gives a receiver for extension members declared on
     * StepGoalCategoryInfo.Companion.
     */
    companion object
}
