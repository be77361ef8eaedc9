/*
 * Empty final class: it declares no fields, methods or constructors.
 */
package tech.torravel.walkfit.features.settings.blog;

public final class BlogResources {
}
