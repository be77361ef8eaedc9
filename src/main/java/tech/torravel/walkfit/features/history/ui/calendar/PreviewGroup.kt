/*
 * Declares a single private, empty class with no members.
 */
package tech.torravel.walkfit.features.history.ui.calendar

private class PreviewGroup
