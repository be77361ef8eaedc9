/*
 * One-off effects of the blog screen: open an external URL, or navigate up and leave the screen.
 */
package tech.torravel.walkfit.features.settings.blog.ui.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface BlogEffect : MviEffect {
    data class OpenExternalUrl(val url: String) : BlogEffect
    data object NavigateUp : BlogEffect
}
