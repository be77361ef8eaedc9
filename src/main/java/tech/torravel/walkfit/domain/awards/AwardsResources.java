/*
 * Empty final class: no fields, methods, state or behavior.
 */
package tech.torravel.walkfit.domain.awards;

public final class AwardsResources {
}
