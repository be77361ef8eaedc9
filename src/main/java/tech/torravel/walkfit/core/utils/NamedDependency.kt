/*
 * Declares an empty class with no members or behaviour.
 */
package tech.torravel.walkfit.core.utils

class NamedDependency
