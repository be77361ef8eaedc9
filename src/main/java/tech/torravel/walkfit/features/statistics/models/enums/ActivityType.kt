/*
 * Two activity kinds, Statistics and Insights, carrying no extra data.
 */
package tech.torravel.walkfit.features.statistics.models.enums

enum class ActivityType {
    Statistics,
    Insights,
}
