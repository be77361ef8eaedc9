/*
 * Marker for duration values; it carries no formatting of its own.
 */
package tech.torravel.walkfit.core.property

data object DurationProperty : PropertyType
