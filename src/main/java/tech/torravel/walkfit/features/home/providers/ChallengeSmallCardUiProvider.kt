package tech.torravel.walkfit.features.home.providers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem

/**
 * Stable lets Compose skip recomposing callers when the same provider instance is passed again.
 */
@Stable
interface ChallengeSmallCardUiProvider {

    /**
     * Data of a small challenge card, which Compose treats as never changing: whether its top and
     * bottom corners are rounded.
     */
    @Immutable
    interface ChallengeSmallCardData {
        val roundedTop: Boolean
        val roundedBottom: Boolean
    }

    @Composable
    fun ChallengeSmallCard(
        item: HomeScreenItem.ChallengeItem,
        onClick: () -> Unit,
        modifier: Modifier
    )

}
