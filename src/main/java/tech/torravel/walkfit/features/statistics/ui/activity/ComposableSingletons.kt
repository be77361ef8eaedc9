/*
 * Keeps one top-bar composable as a top-level value, showing a title bar with the activity tab
 * string.
 */
package tech.torravel.walkfit.features.statistics.ui.activity

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WalkTitleTopAppBar

internal val topBarTitleLambda: @Composable () -> Unit = { WalkTitleTopAppBar(text = stringResource(R.string.tab_bar_activity)) }
