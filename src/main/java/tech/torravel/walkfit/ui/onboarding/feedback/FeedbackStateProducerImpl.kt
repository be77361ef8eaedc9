/*
 * Turns a MutableUser into the three section states of the BMI feedback screen and bundles them
 * into a FeedbackState. createFeedbackState first reads theme colors during composition. It then
 * builds each section in its own remember(user) block from user.bmi, the "time_walking" answer,
 * fitnessLevel and isMale. The bmi cut-offs at 25, 28 and 31 pick the bands. A final remember
 * hands back one FeedbackState while the sections stay equal.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.user.enums.FitnessLevel
import tech.torravel.walkfit.components_compose.theme.mediumContentColor
import tech.torravel.walkfit.models.user.FitnessLevelAnswer
import tech.torravel.walkfit.models.user.FitnessLevelAnswer.AQ4
import tech.torravel.walkfit.models.user.MutableUser

/**
 * Holds no state of its own, so the single remembered instance can serve every call to
 * createFeedbackState.
 */
@Immutable
internal class FeedbackStateProducerImpl : FeedbackStateProducer {

    @Composable
    internal fun createFeedbackState(
        user: MutableUser,
    ): FeedbackState {
        // colorResource is composable, so the colors are read here and not inside the
        // non-composable remember lambdas. They are not keys, so a stored state keeps the colors
        // that were read when user last changed.
        val normalColor = colorResource(R.color.green_400)
        val overweightColor = colorResource(R.color.yellow_500)
        val obeseColor = colorResource(R.color.red_500)
        // mediumColor fills each band the bmi is not in, so for any non-NaN bmi exactly one of the
        // three band colors is highlighted.
        val mediumColor = mediumContentColor()
        val progressState = remember(user) {
            // A NaN bmi fails every comparison and lands in each else branch, which gives progress
            // 5 with all three colors medium.
            val bmi = user.bmi

            BmiProgressSectionState(
                bmi = bmi,
                progress = when {
                    // For bmi 26.4, the < 25.0 test fails and the < 28.0 test passes, so progress
                    // is 3. Step 2 is never produced.
                    bmi < 25.0 -> 1
                    bmi < 28.0 -> 3
                    bmi < 31.0 -> 4
                    else -> 5
                },
                normalColor = if (bmi < 25.0) normalColor else mediumColor,
                overweightColor = if (bmi >= 25.0 && bmi < 28.0) overweightColor else mediumColor,
                obeseColor = if (bmi >= 28.0) obeseColor else mediumColor
            )
        }
        val infoState = remember(user) {
            val bmi = user.bmi
            // This is null when fitnessLevelAnswers is null, the key is missing or the answer is
            // not an AQ4. A null value falls to each else branch below.
            val timeWalking = user
                .fitnessLevelAnswers
                ?.get("time_walking") as? FitnessLevelAnswer.AQ4

            BmiInfoSectionState(
                lifestyleRes = when (timeWalking) {
                    // Both two-hour answers give the sedentary text, and every other answer, null
                    // included, gives the active one.
                    AQ4.LESS_2_HOURS,
                    AQ4.MORE_2_HOURS -> R.string.onboarding_bmi_feedback_sedentary
                    else -> R.string.onboarding_bmi_feedback_active
                },
                exerciseRes = when (user.fitnessLevel) {
                    FitnessLevel.ADVANCED -> R.string.onboarding_bmi_feedback_exercise_advanced
                    FitnessLevel.INTERMEDIATE -> R.string.onboarding_bmi_feedback_exercise_intermediate
                    else -> R.string.onboarding_bmi_feedback_exercise_begin
                },
                activeLevelRes = when (timeWalking) {
                    AQ4.LESS_2_HOURS -> R.string.onboarding_bmi_feedback_activity_less_2h
                    AQ4.MORE_2_HOURS -> R.string.onboarding_bmi_feedback_activity_more_2h
                    AQ4.LESS_20_MIN -> R.string.onboarding_bmi_feedback_activity_less_20m
                    else -> R.string.onboarding_bmi_feedback_activity_more_20m
                },
                activeLevelIconRes = when (timeWalking) {
                    AQ4.LESS_2_HOURS -> R.drawable.image_onboarding_pack_2
                    AQ4.MORE_2_HOURS -> R.drawable.image_onboarding_activity_low
                    AQ4.LESS_20_MIN -> R.drawable.image_onboarding_activity_medium
                    else -> R.drawable.image_onboarding_activity_high
                },
                bodyRes = if (user.isMale) {
                    // These are the same cut-offs as the progress step. For example, bmi 29.0
                    // passes < 31.0 and picks body image 3 for either sex.
                    when {
                        bmi < 25.0 -> R.drawable.image_onboarding_body_male_1
                        bmi < 28.0 -> R.drawable.image_onboarding_body_male_2
                        bmi < 31.0 -> R.drawable.image_onboarding_body_male_3
                        else -> R.drawable.image_onboarding_body_male_4
                    }
                } else {
                    when {
                        bmi < 25.0 -> R.drawable.image_onboarding_body_female_1
                        bmi < 28.0 -> R.drawable.image_onboarding_body_female_2
                        bmi < 31.0 -> R.drawable.image_onboarding_body_female_3
                        else -> R.drawable.image_onboarding_body_female_4
                    }
                }
            )
        }
        val descriptionLowColor = colorResource(R.color.green_100)
        val descriptionMidColor = colorResource(R.color.yellow_200)
        val descriptionHighColor = colorResource(R.color.red_200)
        val descriptionState = remember(user) {
            val bmi = user.bmi

            BmiDescriptionSectionState(
                iconRes = when {
                    // Icon and background split at 25 and 28, but title and description split only
                    // at 25. So bmi 26 shows the warning icon with the high-BMI texts.
                    bmi < 25.0 -> R.drawable.ic_plump_sign_of_approval
                    bmi < 28.0 -> R.drawable.ic_plump_warning
                    else -> R.drawable.ic_plump_warning_2
                },
                backgroundColor = when {
                    bmi < 25.0 -> descriptionLowColor
                    bmi < 28.0 -> descriptionMidColor
                    else -> descriptionHighColor
                },
                titleRes = if (bmi < 25.0) {
                    R.string.onboarding_low_bmi_feedback_title
                } else {
                    R.string.onboarding_high_bmi_feedback_title
                },
                descriptionRes = if (bmi < 25.0) {
                    R.string.onboarding_low_bmi_feedback_description
                } else {
                    R.string.onboarding_high_bmi_feedback_description
                }
            )
        }
        // The keys are data classes, so equality decides reuse. A new FeedbackState appears only
        // when user changes and some section's values differ.
        return remember(
            key1 = progressState,
            key2 = infoState,
            key3 = descriptionState,
            calculation = { FeedbackState(progressState, infoState, descriptionState) }
        )
    }
}
