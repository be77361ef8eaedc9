/*
 * Contract for starting a named activity, then saving its calories and optional distance.
 */
package tech.torravel.fitapps_watch.tracker.activity

interface WatchActivityTracker {
    fun startActivity(name: String)
    suspend fun saveActivity(calories: Int, distance: Double? = null)
}
