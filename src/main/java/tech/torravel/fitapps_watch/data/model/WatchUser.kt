/*
 * Declares the weight, age and height that any watch user object must expose.
 */
package tech.torravel.fitapps_watch.data.model

interface WatchUser {
    val weight: Double
    val age: Int
    val height: Double
}
