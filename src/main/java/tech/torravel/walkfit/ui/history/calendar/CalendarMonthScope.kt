/*
 * A singleton object with no members, usable only as a type or marker.
 */
package tech.torravel.walkfit.ui.history.calendar

internal object CalendarMonthScope
