/*
 * Exception types of the flow service, each carrying only a message.
 */
package tech.torravel.fitapps_testania.data.exceptions

class NoNetworkConnectionException(message: String) : Exception(message)

class UnknownException(message: String) : Exception(message)

class InvalidProductsException(message: String) : Exception(message)
