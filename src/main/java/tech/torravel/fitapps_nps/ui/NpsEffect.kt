/*
 * Declares the effects the feedback screen can emit; FeedbackSent is the only one.
 */
package tech.torravel.fitapps_nps.ui

import tech.torravel.fitapps_arch.mvi.MviEffect

sealed class NpsEffect : MviEffect {

    class FeedbackSent : NpsEffect()
}
