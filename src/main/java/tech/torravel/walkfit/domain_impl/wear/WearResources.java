/*
 * Empty final class in the wear package; it declares no members.
 */
package tech.torravel.walkfit.domain_impl.wear;

public final class WearResources {
}
