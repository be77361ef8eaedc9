/*
 * Empty final class with no members; being final, it cannot be subclassed.
 */
package tech.torravel.walkfit.domain_impl.user;

public final class R_2 {
}
