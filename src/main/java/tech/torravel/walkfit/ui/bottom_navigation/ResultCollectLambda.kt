/*
 * Names the suspending block type run with a CoroutineScope receiver.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import kotlinx.coroutines.CoroutineScope

internal typealias ResultCollectLambda = suspend CoroutineScope.() -> Unit
