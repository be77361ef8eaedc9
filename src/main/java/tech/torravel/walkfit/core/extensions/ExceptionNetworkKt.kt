package tech.torravel.walkfit.core.extensions

/** True for a timeout or a missing network, as [isTimeoutOrNoNetwork]. */
fun Exception.isNetworkError(): Boolean = isTimeoutOrNoNetwork()
