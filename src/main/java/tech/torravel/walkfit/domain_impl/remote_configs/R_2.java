/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package tech.torravel.walkfit.domain_impl.remote_configs;

public final class R_2 {
}
