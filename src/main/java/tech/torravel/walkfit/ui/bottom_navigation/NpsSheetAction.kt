/*
 * Shows the NPS feedback bottom sheet once the next destination change arrives, passing 0 for both
 * numeric arguments.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import androidx.navigation.NavController
import tech.torravel.fitapps_nps.domain.model.enum_.FeedbackType
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core_android.extensions.awaitDestinationChange
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.features.nps.ui.NpsBottomSheet

suspend fun NavController.showNpsSheet(): Boolean {
    awaitDestinationChange()
    navigateIfExists(R.id.action_to_nps, NpsBottomSheet.newArguments(FeedbackType.NPS, 0, 0))
    // Always reports success, so the startup loop stops here.
    return true
}
