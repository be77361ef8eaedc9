/*
 * Declares an empty interface that types can implement to share one common type.
 */
package tech.torravel.fitapps_analytics.analytics

interface TestaniaScreen
