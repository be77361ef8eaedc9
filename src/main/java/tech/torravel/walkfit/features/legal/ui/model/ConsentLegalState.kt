/*
 * Holds what the consent legal screen renders: the page URL, the consent type, the agreement flag
 * and whether continue is enabled.
 */
package tech.torravel.walkfit.features.legal.ui.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.models.remote_configs.enums.ConsentType

@Immutable
data class ConsentLegalState(
    val url: String,
    val consentType: ConsentType,
    val isUserAgreed: Boolean,
    val isContinueEnabled: Boolean,
) : MviState
