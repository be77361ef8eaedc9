/*
 * A function object that refills the held chart state: index 0 gets generateChartData, and any
 * other index, including negative ones, gets generateItemChartData.
 */
package tech.torravel.walkfit.features.statistics.components.my_day

import androidx.compose.runtime.MutableState

internal class ResetDataPair(
    private val dataPairState: MutableState<ChartDataPair>,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        when (index) {
            0 -> {
                dataPairState.value = generateChartData()
            }

            else -> {
                dataPairState.value = generateItemChartData()
            }
        }
    }
}
