/*
 * Provides composable screen scaffolds that wrap the Material Scaffold in one of the app themes.
 * The three capitalised variants do the work: each applies its theme, then builds the Material
 * Scaffold with the given modifier, the overlay as its top bar, and the content lambda, which
 * receives the padding the scaffold reserves. The other functions only forward to those three,
 * renaming topBar to overlay and giving the modifier an empty default.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import tech.torravel.walkfit.components_compose.theme.AppTheme
import tech.torravel.walkfit.components_compose.theme.GreyTheme
import tech.torravel.walkfit.components_compose.theme.ThemeType
import tech.torravel.walkfit.components_compose.theme.WhiteTheme

/**
 * Material scaffold wrapped in the app theme selected by [themeType].
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AppScaffold(
    themeType: ThemeType,
    modifier: Modifier,
    overlay: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    // The theme wraps the Scaffold, so the scaffold and everything composed inside it run within
    // the theme chosen by themeType.
    AppTheme(themeType) {
        // testTagsAsResourceId exposes test tags in this subtree as resource IDs, so UI automation
        // outside the app can find them; every variant sets it.
        Scaffold(
            modifier = modifier.semantics { testTagsAsResourceId = true },
            topBar = overlay,
            content = content
        )
    }
}

/**
 * Material scaffold wrapped in the grey theme.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun GreyScaffold(
    modifier: Modifier = Modifier,
    overlay: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    // Same layout as AppScaffold, but the theme is fixed.
    GreyTheme {
        Scaffold(
            modifier = modifier.semantics { testTagsAsResourceId = true },
            topBar = overlay,
            content = content
        )
    }
}

/**
 * Material scaffold wrapped in the white theme.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun WhiteScaffold(
    modifier: Modifier,
    overlay: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    // Scaffold, whiteScaffold and ScaffoldWhite all forward to this function.
    WhiteTheme {
        Scaffold(
            modifier = modifier.semantics { testTagsAsResourceId = true },
            topBar = overlay,
            content = content
        )
    }
}

/**
 * Material scaffold in the white theme with a [topBar]; the padding given to [content] leaves
 * room for it.
 */
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) = WhiteScaffold(modifier = modifier, overlay = topBar, content = content)

@Composable
fun whiteScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) = WhiteScaffold(modifier = modifier, overlay = topBar, content = content)

@Composable
fun greyScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) = GreyScaffold(modifier = modifier, overlay = topBar, content = content)

/**
 * Adds the empty Modifier default that AppScaffold lacks; themeType stays required.
 */
@Composable
fun appScaffold(
    themeType: ThemeType,
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) = AppScaffold(themeType = themeType, modifier = modifier, overlay = topBar, content = content)

/**
 * Alias identical to whiteScaffold and Scaffold.
 */
@Composable
fun ScaffoldWhite(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) = WhiteScaffold(modifier = modifier, overlay = topBar, content = content)
