/*
 * An interface with no declared members; a reference to it offers no calls.
 */
package tech.torravel.walkfit.domain.widgets.providers

interface WidgetGlanceIdsProvider {
}
