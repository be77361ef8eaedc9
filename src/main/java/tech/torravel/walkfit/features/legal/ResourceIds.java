/*
 * Empty final class in the legal feature package with no fields or methods.
 */
package tech.torravel.walkfit.features.legal;

public final class ResourceIds {
}
