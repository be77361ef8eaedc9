/*
 * Renders the meals question full size with GET_SLEEPY preselected and a selection callback that
 * ignores clicks.
 */
package tech.torravel.walkfit.ui.onboarding.meals

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.models.user.enums.MealsFeedback

internal val obMealsScreenComposableLambda: @Composable () -> Unit = {
    MealsFeedbackContent(MealsFeedback.GET_SLEEPY, {}, Modifier.fillMaxSize(1f))
}
