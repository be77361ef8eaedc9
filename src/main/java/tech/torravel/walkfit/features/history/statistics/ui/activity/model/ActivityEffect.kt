/*
 * Declares the activity screen's only one-off effect, OpenFreemiumUnlock.
 */
package tech.torravel.walkfit.features.history.statistics.ui.activity.model

import tech.torravel.fitapps_arch.mvi.MviEffect

sealed interface ActivityEffect : MviEffect {
    data object OpenFreemiumUnlock : ActivityEffect
}
