/*
 * Composes a FeedbackCard from the localized lets-go string, a fixed user name and avatar text,
 * the theme's primary color and 16 dp padding. The arguments are passed by position in the same
 * order ObCreatingDScreenLambda uses.
 */
package tech.torravel.walkfit.ui.onboarding.creating.d

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.common.R as RCommon

val ObCreatingDScreenFeedbackLambda: @Composable () -> Unit = @Composable {
    FeedbackCard(
        stringResource(RCommon.string.account_creating_screen__lets_go_you),
        "Super User",
        "SP",
        MaterialTheme.colors.primary,
        Modifier.padding(16.dp),
    )
}
