/*
 * Sealed parent of the property objects, so an exhaustive when can list every kind.
 */
package tech.torravel.walkfit.core.property

sealed interface PropertyType
