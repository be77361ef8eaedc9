package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared, non-tracked holders for the top app bar's composable lambdas.
public val topAppBarContent1: ComposableLambda =
    composableLambdaInstance(-113018471, false, TopAppBarContent1.INSTANCE)

/**
 * Holder numbers do not match the objects they wrap (topAppBarContent2 wraps TopAppBarContent12),
 * so find a holder by its wrapped object, not by its number.
 */
public val topAppBarContent2: ComposableLambda =
    composableLambdaInstance(-897141897, false, TopAppBarContent12.INSTANCE)

public val topAppBarContent3: ComposableLambda =
    composableLambdaInstance(-1310954434, false, TopAppBarContent15.INSTANCE)

public val topAppBarContent4: ComposableLambda =
    composableLambdaInstance(-804815456, false, TopAppBarContent16.INSTANCE)

public val topAppBarContent5: ComposableLambda =
    composableLambdaInstance(1725352868, false, TopAppBarContent17.INSTANCE)

public val topAppBarContent6: ComposableLambda =
    composableLambdaInstance(-574391947, false, TopAppBarContent18.INSTANCE)

public val topAppBarContent7: ComposableLambda =
    composableLambdaInstance(526365032, false, TopAppBarContent19.INSTANCE)

public val topAppBarContent8: ComposableLambda =
    composableLambdaInstance(-1790609856, false, TopAppBarContent2.INSTANCE)

public val topAppBarContent9: ComposableLambda =
    composableLambdaInstance(-1829371657, false, TopAppBarContent4.INSTANCE)

public val topAppBarContent10: ComposableLambda =
    composableLambdaInstance(373603350, false, TopAppBarContent6.INSTANCE)

public val topAppBarContent11: ComposableLambda =
    composableLambdaInstance(1103314946, false, TopAppBarContent7.INSTANCE)

public val topAppBarContent12: ComposableLambda =
    composableLambdaInstance(564198493, false, TopAppBarContent9.INSTANCE)

public val topAppBarContent13: ComposableLambda =
    composableLambdaInstance(-1078339388, false, TopAppBarContent10.INSTANCE)
