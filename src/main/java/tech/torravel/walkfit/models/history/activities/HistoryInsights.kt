/*
 * Holds two hour-split lists, one for today and one average, both as mutable ArrayLists.
 */
package tech.torravel.walkfit.models.history.activities

import java.util.ArrayList

data class HistoryInsights(
    val today: ArrayList<HourSplit>,
    val average: ArrayList<HourSplit>,
)
