/*
 * Enumerates two activity kinds, Statistics and Insights, in declaration order.
 */
package tech.torravel.walkfit.features.history.statistics.models.enums

enum class ActivityType {
    Statistics,
    Insights,
}
