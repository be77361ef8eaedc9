/*
 * Shows unfortunatelyContent at full size with MARRIAGE preselected and no close button; selecting
 * or skipping does nothing, so the selection never changes.
 */
package tech.torravel.walkfit.ui.onboarding.unfortunetely.no_version

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.persistentSetOf
import tech.torravel.walkfit.models.user.enums.UnfortunatelyEvent

internal val ObUnfortunatelyScreenLambda1: @Composable () -> Unit = {
    unfortunatelyContent(
        modifier = Modifier.fillMaxSize(),
        selectedItems = persistentSetOf(UnfortunatelyEvent.MARRIAGE),
        onSelect = remember { { item: UnfortunatelyEvent ->
            Unit
        } },
        onSkip = remember { {  } },
        hasCloseButton = false,
    )
}
