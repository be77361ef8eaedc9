/*
 * Holds one shared composable lambda for each history list part, and each lambda calls its
 * matching Content object, so the Surface classes pass the same lambda instance as content on
 * every composition.
 */
package tech.torravel.walkfit.features.history.ui.list

import androidx.compose.runtime.Composable

// Shared composable lambda instances
val ListHeaderLambda: @Composable () -> Unit =
    { ListHeaderContent() }

val EmptyStateLambda: @Composable () -> Unit =
    { EmptyStateContent() }

val ErrorMessageLambda: @Composable () -> Unit =
    { ErrorMessageContent() }

val DividerLambda: @Composable () -> Unit =
    { DividerContent() }

val PagingPreviewLambda: @Composable () -> Unit =
    { PagingPreviewContent() }

val MonthSummaryLambda: @Composable () -> Unit =
    { MonthSummaryContent() }

val ItemLambda: @Composable () -> Unit =
    { ItemContent() }
