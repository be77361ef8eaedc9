/*
 * Declares an empty abstract generic class with no members or constructor parameters.
 */
package tech.torravel.walkfit.di


abstract class GenderProviderFactory<T>
