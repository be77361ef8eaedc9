/*
 * Sealed MVI effect marker for the activity screen, with no members.
 */
package tech.torravel.walkfit.features.statistics.ui.activity.model

import tech.torravel.fitapps_arch.mvi.MviEffect

sealed interface ActivityEffect : MviEffect
