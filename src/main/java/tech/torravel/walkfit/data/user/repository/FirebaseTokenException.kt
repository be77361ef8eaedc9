/*
 * Unchecked exception for a problem with a Firebase token, carrying only a message.
 */
package tech.torravel.walkfit.data.user.repository

internal class FirebaseTokenException(message: String) : RuntimeException(message)
