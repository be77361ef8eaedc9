/*
 * Runtime exception that wraps the cause when the pedometer's stored preferences are corrupted.
 */
package tech.torravel.fitapps_pedometer.data

internal class PedometerDataStoreCorruptionException(message: String, cause: Throwable) : RuntimeException(message, cause)
