/*
 * Gives an interface that declares no members and exposes no operations.
 */
package tech.torravel.walkfit.domain.widgets.providers

interface UpdateWidgetProvider {
}
