/*
 * Final class that declares no fields and no methods.
 */
package tech.torravel.walkfit.data.user;

public final class UserResourceIds {
}
