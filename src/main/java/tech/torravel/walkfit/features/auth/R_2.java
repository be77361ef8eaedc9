/*
 * Empty final class in the auth package with no fields, constructors or methods declared.
 */
package tech.torravel.walkfit.features.auth;

public final class R_2 {
}
