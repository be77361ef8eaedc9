package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable

/**
 * Secondary bar given only its title; every other parameter keeps its default.
 */
private val topAppBarContent11: @Composable () -> Unit = {
    SecondaryTopAppBar(
        title = "Some text",
    )
}
