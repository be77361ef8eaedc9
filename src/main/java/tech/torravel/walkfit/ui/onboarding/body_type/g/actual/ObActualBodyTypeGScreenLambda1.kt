/*
 * Holds a private composable lambda that draws the shared body-type content from fixed inputs, so
 * the layout can be rendered without an activity or SignUpViewModel.
 */
package tech.torravel.walkfit.ui.onboarding.body_type.g.actual

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import tech.torravel.walkfit.R
import tech.torravel.walkfit.models.user.enums.body_type.MaleActualBodyType
import tech.torravel.walkfit.ui.onboarding.body_type.g.ObBodyTypeGScreenContent
import tech.torravel.walkfit.ui.onboarding.views.items.BodyTypeItemData

/**
 * Preview setup with fixed inputs: male items, REGULAR preselected, and a no-op click standing
 * in for the view-model-backed action.
 */
private val actualBodyTypeScreenPreview =
    @Composable {
        // Uses the same builder and content composable as the real screen, so changes to either
        // show up here. REGULAR is a key of the male map, so the preselected value matches one
        // option.
        ObBodyTypeGScreenContent(
            title = stringResource(R.string.tracking_my_body_t1),
            bodyTypes = BodyTypeItemData.createActualBodyTypeItems(isMale = true),
            onBodyTypeClick = {},
            bodyType = MaleActualBodyType.REGULAR,
            modifier = Modifier.fillMaxSize(),
        )
    }
