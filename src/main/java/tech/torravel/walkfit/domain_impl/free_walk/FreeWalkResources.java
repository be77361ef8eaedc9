/*
 * Final class with no fields or methods, so it holds no state and has no behaviour.
 */
package tech.torravel.walkfit.domain_impl.free_walk;

public final class FreeWalkResources {
}
