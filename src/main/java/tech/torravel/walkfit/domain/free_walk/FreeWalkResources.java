/*
 * Empty final class: no fields, methods, state or behavior.
 */
package tech.torravel.walkfit.domain.free_walk;

public final class FreeWalkResources {
}
