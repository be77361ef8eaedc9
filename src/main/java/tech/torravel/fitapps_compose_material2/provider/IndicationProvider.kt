package tech.torravel.fitapps_compose_material2.provider

import androidx.compose.foundation.LocalIndication
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Clickables inside [content] show the material ripple when [enabled], and no press indication
 * otherwise.
 */
@Composable
fun IndicationProvider(enabled: Boolean, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalIndication provides if (enabled) ripple() else NoIndication,
        content = content,
    )
}

/** An indication that draws nothing. */
private object NoIndication : androidx.compose.foundation.IndicationNodeFactory {
    override fun create(interactionSource: androidx.compose.foundation.interaction.InteractionSource): androidx.compose.ui.node.DelegatableNode =
        object : androidx.compose.ui.Modifier.Node() {}

    override fun equals(other: Any?): Boolean = other === this
    override fun hashCode(): Int = -1
}
