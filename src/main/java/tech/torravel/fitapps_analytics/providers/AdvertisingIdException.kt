/*
 * An exception that keeps both a message and the cause it wraps.
 */
package tech.torravel.fitapps_analytics.providers

class AdvertisingIdException(message: String, cause: Throwable) : Exception(message, cause)
