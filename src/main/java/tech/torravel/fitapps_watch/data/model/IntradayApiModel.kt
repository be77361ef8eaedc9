/*
 * Serializable within-day reading whose time stays a raw string.
 */
package tech.torravel.fitapps_watch.data.model

import kotlinx.serialization.Serializable

@Serializable
data class IntradayApiModel(
    val time: String,
    val value: Int
)
