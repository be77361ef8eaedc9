/*
 * Holds the award share screen's state: which award was earned and when, plus flags that decide
 * whether the Facebook and Instagram buttons show.
 */
package tech.torravel.walkfit.features.achievements.ui.share.award.model

import androidx.compose.runtime.Immutable

import java.time.LocalDate

import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.models.awards.AwardType

@Immutable
internal data class AwardShareState(
    val awardType: AwardType,
    val achievedDate: LocalDate,
    val showFacebook: Boolean,
    val showInstagram: Boolean
) : MviState
