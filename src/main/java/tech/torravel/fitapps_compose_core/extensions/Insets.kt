package tech.torravel.fitapps_compose_core.extensions

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** Height of the status bar over the window (0 when the window does not draw under it). */
@Composable
fun statusBarHeight(): Dp = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

@Composable
fun statusBarsHeight(): Dp = statusBarHeight()

@Composable
fun getStatusBarHeight(): Dp = statusBarHeight()

@Composable
fun topInsetHeight(): Dp = statusBarHeight()

/** Height of the navigation bar under the window's content. */
@Composable
fun navigationBarsHeight(): Dp = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

@Composable
fun bottomInsetHeight(): Dp = navigationBarsHeight()

@Composable
fun bottomInsetPadding(): Dp = navigationBarsHeight()

/** The dispatcher back presses of this composition go to. */
@Composable
fun currentOnBackPressedDispatcher(): OnBackPressedDispatcher =
    checkNotNull(LocalOnBackPressedDispatcherOwner.current) { "No OnBackPressedDispatcherOwner provided" }
        .onBackPressedDispatcher

@Composable
fun rememberOnBackPressedDispatcher(): OnBackPressedDispatcher = currentOnBackPressedDispatcher()

/** Height of the navigation bar, as a WindowInsets helper. */
@Composable
fun WindowInsets.Companion.navigationBarHeight(): Dp = navigationBarsHeight()

/** Height the status and navigation bars take from the window together. */
@Composable
fun windowInsetsHeight(): Dp = statusBarHeight() + navigationBarsHeight()

@Composable
fun topInset(): Dp = statusBarHeight()

@Composable
fun windowInsetsBottomDp(): Dp = navigationBarsHeight()

@Composable
fun systemBottomInset(): Dp = navigationBarsHeight()

@Composable
fun bottomInset(): Dp = navigationBarsHeight()
