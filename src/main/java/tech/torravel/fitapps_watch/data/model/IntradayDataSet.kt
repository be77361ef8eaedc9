/*
 * Maps a JSON object whose "dataset" array holds intraday samples, together with that series'
 * interval and type values.
 */
package tech.torravel.fitapps_watch.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IntradayDataSet(
    @SerialName("dataset") val dataSet: List<IntradayApiModel>,
    @SerialName("datasetInterval") val dataSetInterval: Int,
    @SerialName("datasetType") val dataSetType: String,
)
