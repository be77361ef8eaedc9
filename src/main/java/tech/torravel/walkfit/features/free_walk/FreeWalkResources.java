/*
 * Empty final class with no fields, methods or constructors of its own.
 */
package tech.torravel.walkfit.features.free_walk;

public final class FreeWalkResources {}
