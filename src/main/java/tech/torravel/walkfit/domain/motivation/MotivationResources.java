/*
 * Final class with an empty body: no fields, methods or state.
 */
package tech.torravel.walkfit.domain.motivation;

public final class MotivationResources {
}
