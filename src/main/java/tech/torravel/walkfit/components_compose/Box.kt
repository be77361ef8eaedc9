/*
 * Provides two wrappers that apply the grey or white theme and place content in a Box, aligned
 * top-start by default. Both add an invisibleToUser semantics flag. That API is experimental,
 * which is why the file opts in to the experimental Compose UI API.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import tech.torravel.walkfit.components_compose.theme.GreyTheme
import tech.torravel.walkfit.components_compose.theme.WhiteTheme

@Composable
fun GreyThemeBox(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.TopStart,
    content: @Composable BoxScope.() -> Unit
) {
    GreyTheme {
        // invisibleToUser is chained after the caller's modifier, so the flag is applied whatever
        // modifier is passed in.
        Box(
            modifier = modifier.semantics { invisibleToUser() },
            contentAlignment = alignment,
            content = content
        )
    }
}

@Composable
fun WhiteThemeBox(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.TopStart,
    content: @Composable BoxScope.() -> Unit
) {
    WhiteTheme {
        // This matches GreyThemeBox, except that the content is wrapped in WhiteTheme.
        Box(
            modifier = modifier.semantics { invisibleToUser() },
            contentAlignment = alignment,
            content = content
        )
    }
}
