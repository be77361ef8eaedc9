/*
 * Keeps composable lambdas for the personal goals screen as single stored instances. One draws the
 * top bar titled with the common goal string. The other is an animated-content icon that shows the
 * cancel drawable while editMode is true and the edit drawable otherwise, drawn untinted.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import tech.torravel.walkfit.components_compose.WalkTopAppBar
import tech.torravel.walkfit.features.settings.personal_details.R

object ComposableSingletonsPersonalGoalsScreenKt {

    /**
     * Created once with the object, so every reference gets this same lambda.
     */
    val topAppBar: @Composable () -> Unit = {
        WalkTopAppBar(stringResource(R.string.common_goal))
    }

    // Icon switching between cancel and edit depending on edit mode
    val editModeIcon: @Composable AnimatedContentScope.(Boolean) -> Unit = { editMode ->
        Icon(
            painter = painterResource(if (editMode) R.drawable.ic_select_day_cancel else R.drawable.ic_edit),
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }
}
