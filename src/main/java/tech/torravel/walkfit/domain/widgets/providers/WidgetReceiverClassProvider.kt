/*
 * Declares a memberless interface; holding this type grants no callable methods.
 */
package tech.torravel.walkfit.domain.widgets.providers

interface WidgetReceiverClassProvider {
}
