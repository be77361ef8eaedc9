/*
 * Serializable pagination metadata in which both fields accept JSON null and per_page maps to
 * perPage.
 */
package tech.torravel.walkfit.data.history.daily_goals.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MetaApiModel(
  val page: Int?,
  @SerialName("per_page")
  val perPage: Int?
)
