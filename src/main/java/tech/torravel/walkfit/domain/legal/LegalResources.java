/*
 * Empty final class with no members, holding no state or behaviour.
 */
package tech.torravel.walkfit.domain.legal;

public final class LegalResources {
}
