/*
 * Unchecked exception for a failed update-user request, carrying only a message.
 */
package tech.torravel.walkfit.data.user.repository

internal class UpdateUserRequestException(message: String) : RuntimeException(message)
