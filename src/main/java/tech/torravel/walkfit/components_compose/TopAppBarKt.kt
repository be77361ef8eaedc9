/*
 * Wraps thirteen top app bar content lambdas in ComposableLambda holders, each built once when
 * this file's top-level properties are initialized and then shared by whatever reads it. Each
 * holder pairs its lambda with a fixed integer key and passes false for tracking. Changing a key
 * or that flag changes how the Compose runtime treats that lambda's group, so keep both as they
 * are when only the wrapped content changes.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared, non-tracked holders for the top app bar's composable lambdas.
internal val topAppBarLambda1: ComposableLambda =
    composableLambdaInstance(-113018471, false, topAppBarContent1)

/**
 * Holder numbers do not match the lambdas they wrap (topAppBarLambda2 wraps topAppBarContent12),
 * so find a holder by its wrapped lambda, not by its number.
 */
internal val topAppBarLambda2: ComposableLambda =
    composableLambdaInstance(-897141897, false, topAppBarContent12)

internal val topAppBarLambda3: ComposableLambda =
    composableLambdaInstance(-1310954434, false, topAppBarContent15)

internal val topAppBarLambda4: ComposableLambda =
    composableLambdaInstance(-804815456, false, topAppBarContent16)

internal val topAppBarLambda5: ComposableLambda =
    composableLambdaInstance(1725352868, false, topAppBarContent17)

internal val topAppBarLambda6: ComposableLambda =
    composableLambdaInstance(-574391947, false, topAppBarContent18)

internal val topAppBarLambda7: ComposableLambda =
    composableLambdaInstance(526365032, false, topAppBarContent19)

/**
 * From this holder on, the wrapped content numbers restart at 2 and rise to 10, after running 1,
 * 12 and then 15 to 19 above.
 */
internal val topAppBarLambda8: ComposableLambda =
    composableLambdaInstance(-1790609856, false, topAppBarContent2)

internal val topAppBarLambda9: ComposableLambda =
    composableLambdaInstance(-1829371657, false, topAppBarContent4)

internal val topAppBarLambda10: ComposableLambda =
    composableLambdaInstance(373603350, false, topAppBarContent6)

internal val topAppBarLambda11: ComposableLambda =
    composableLambdaInstance(1103314946, false, topAppBarContent7)

internal val topAppBarLambda12: ComposableLambda =
    composableLambdaInstance(564198493, false, topAppBarContent9)

internal val topAppBarLambda13: ComposableLambda =
    composableLambdaInstance(-1078339388, false, topAppBarContent10)
