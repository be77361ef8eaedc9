/*
 * Declares only an empty private class with no members.
 */
package tech.torravel.walkfit.ui.history.calendar

private class PreviewGroup
