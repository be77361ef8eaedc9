/*
 * Holds the screen's whole rendered list as one immutable, persistent list of award rows.
 */
package tech.torravel.walkfit.features.achievements.ui.details.awards.model

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
data class AwardsDetailsState(
    val items: PersistentList<AwardItem>
) : MviState
