/*
 * Extends IOException so OkHttp reports it as an ordinary call failure.
 */
package tech.torravel.walkfit.data.main.network.interceptors

import java.io.IOException

internal class UnauthorizedUserException(message: String) : IOException(message)
