/*
 * Same fixed setup as ObUnfortunatelyScreenLambda1, with MARRIAGE preselected and no-op callbacks,
 * but hasCloseButton is true, so it shows the close-button variant.
 */
package tech.torravel.walkfit.ui.onboarding.unfortunetely.no_version

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.persistentSetOf
import tech.torravel.walkfit.models.user.enums.UnfortunatelyEvent

internal val ObUnfortunatelyScreenLambda2: @Composable () -> Unit = {
    unfortunatelyContent(
        modifier = Modifier.fillMaxSize(),
        selectedItems = persistentSetOf(UnfortunatelyEvent.MARRIAGE),
        onSelect = remember { { item: UnfortunatelyEvent ->
            Unit
        } },
        onSkip = remember { {  } },
        hasCloseButton = true,
    )
}
