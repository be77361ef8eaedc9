/*
 * Screen state holding the streak length, the date it was reached, and flags for whether to show
 * the Facebook and Instagram share options.
 */
package tech.torravel.walkfit.features.achievements.ui.share.current_streak.model

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviState

import java.time.LocalDate

@Immutable
data class CurrentStreakShareState(
    val streakDuration: Int,
    val achievedDate: LocalDate,
    val showFacebook: Boolean,
    val showInstagram: Boolean,
) : MviState
