/*
 * Holds optional title and description string resource ids for an onboarding item, and rejects
 * construction when both are null.
 */
package tech.torravel.walkfit.ui.onboarding.views.items

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

@Immutable
data class TitleDescriptionItemData(
    @StringRes val titleRes: Int? = null,
    @StringRes val descriptionRes: Int? = null
) {
    init {
        // Either id is enough, and both may be set.
        require(titleRes != null || descriptionRes != null) {
            "TitleDescriptionItemData should not be empty and has to contain some content"
        }
    }

    companion object
}
