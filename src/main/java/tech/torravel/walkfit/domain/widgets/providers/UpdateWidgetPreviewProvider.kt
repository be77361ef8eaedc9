/*
 * Declares an interface with no members, so it exposes no calls.
 */
package tech.torravel.walkfit.domain.widgets.providers

interface UpdateWidgetPreviewProvider {
}
