/*
 * Declares a private annotation class with no members, visible only within this file.
 */
package tech.torravel.walkfit.ui.payment.guides.no_version

private annotation class PreviewGroup
