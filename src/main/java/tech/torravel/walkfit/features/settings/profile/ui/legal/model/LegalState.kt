/*
 * Screen state: Initial until the user lookup finishes, then Data with the three items in the
 * order LegalViewModel adds them.
 */
package tech.torravel.walkfit.features.settings.profile.ui.legal.model

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
internal sealed interface LegalState : MviState {

    @Immutable
    data object Initial : LegalState

    @Immutable
    data class Data(
        val items: PersistentList<LegalItemType>
    ) : LegalState

}
