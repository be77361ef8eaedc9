/*
 * Defines a private composable lambda that renders the target-body layout with fixed data, needing
 * no view model or activity lookup.
 */
package tech.torravel.walkfit.ui.onboarding.body_type.g.target

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import tech.torravel.walkfit.R
import tech.torravel.walkfit.models.user.enums.body_type.MaleTargetBodyType
import tech.torravel.walkfit.ui.onboarding.body_type.g.ObBodyTypeGScreenContent
import tech.torravel.walkfit.ui.onboarding.views.items.BodyTypeItemData

/**
 * Preview setup with fixed inputs: male items, ATHLETIC preselected, and a no-op click in place
 * of the view-model-backed action.
 */
private val targetBodyScreenPreview =
    @Composable {
        // Calls the same item builder as the live screen with isMale = true. ATHLETIC is one of
        // the male map's keys, so the preselected value matches an option.
        ObBodyTypeGScreenContent(
            title = stringResource(R.string.tracking_my_body_t1),
            bodyTypes = BodyTypeItemData.createTargetBodyTypeItems(isMale = true),
            onBodyTypeClick = {},
            bodyType = MaleTargetBodyType.ATHLETIC,
            modifier = Modifier.fillMaxSize(),
        )
    }
