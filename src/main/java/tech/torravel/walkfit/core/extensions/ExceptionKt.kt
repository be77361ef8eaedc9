/*
 * Tells whether an exception is a socket timeout or an unknown host.
 */
package tech.torravel.walkfit.core.extensions

import java.net.SocketTimeoutException
import java.net.UnknownHostException

fun Exception.isTimeoutOrNoNetwork(): Boolean = this is SocketTimeoutException || this is UnknownHostException
