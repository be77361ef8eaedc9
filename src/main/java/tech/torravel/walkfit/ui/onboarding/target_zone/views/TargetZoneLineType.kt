/*
 * Picks the connector shape that drawTargetZoneLine draws.
 */
package tech.torravel.walkfit.ui.onboarding.target_zone.views

enum class TargetZoneLineType {
    HOR_LINE,
    RIGHT_BOTTOM,
    RIGHT_TOP,
    LEFT_BOTTOM,
    LEFT_TOP,
}
