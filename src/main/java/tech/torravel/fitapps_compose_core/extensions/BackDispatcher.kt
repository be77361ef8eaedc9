package tech.torravel.fitapps_compose_core.extensions

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable

/** The back dispatcher of the window that shows this composition. */
@Composable
fun backDispatcher(): OnBackPressedDispatcher =
    checkNotNull(LocalOnBackPressedDispatcherOwner.current) { "No OnBackPressedDispatcherOwner provided" }.onBackPressedDispatcher
