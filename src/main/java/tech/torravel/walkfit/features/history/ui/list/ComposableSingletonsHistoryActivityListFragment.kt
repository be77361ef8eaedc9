package tech.torravel.walkfit.features.history.ui.list

import androidx.compose.runtime.internal.ComposableLambdaImpl

// Shared composable lambda instances, each bound to a fixed group key
val ListHeaderLambda =
    ComposableLambdaImpl(ListHeaderContent, false, -1_342_647_639)

/**
 * Each key is a distinct fixed literal; keep it that way when adding entries, since the key ties a
 * lambda to its group.
 */
val EmptyStateLambda =
    ComposableLambdaImpl(EmptyStateContent, false, -1_228_952_561)

val ErrorMessageLambda =
    ComposableLambdaImpl(ErrorMessageContent, false, -1_413_536_037)

val DividerLambda =
    ComposableLambdaImpl(DividerContent, false, 754_902_313)

val PagingPreviewLambda =
    ComposableLambdaImpl(PagingPreviewContent, false, 201_211_228)

val MonthSummaryLambda =
    ComposableLambdaImpl(MonthSummaryContent, false, 994_891_595)

val ItemLambda =
    ComposableLambdaImpl(ItemContent, false, 167_435_959)
