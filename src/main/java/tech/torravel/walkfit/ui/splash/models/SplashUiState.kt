/*
 * A single object, so the splash screen carries no renderable state.
 */
package tech.torravel.walkfit.ui.splash.models

import tech.torravel.fitapps_arch.mvi.MviState

object SplashUiState : MviState
