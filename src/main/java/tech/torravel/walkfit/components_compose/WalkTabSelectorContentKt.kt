/*
 * Wraps the two empty tab selector lambdas in ComposableLambda holders that are built once at
 * initialization with tracking off, and public, while the top app bar holders are internal.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared, non-tracked holders for the tab selector's composable lambdas.
public val walkTabSelectorContent1: ComposableLambda =
    composableLambdaInstance(-17611822, false, WalkTabSelectorContent1.instance)

public val walkTabSelectorContent2: ComposableLambda =
    composableLambdaInstance(1976813086, false, WalkTabSelectorContent2.instance)
