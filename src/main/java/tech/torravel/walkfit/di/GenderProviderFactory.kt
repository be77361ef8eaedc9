/*
 * Declares an empty abstract generic class with no members or constructor parameters.
 */
package tech.torravel.walkfit.di

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
abstract class GenderProviderFactory<T>
