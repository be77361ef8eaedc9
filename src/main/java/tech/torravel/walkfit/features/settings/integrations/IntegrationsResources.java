/*
 * Empty final class: it declares no fields, methods or constructors.
 */
package tech.torravel.walkfit.features.settings.integrations;

public final class IntegrationsResources {
}
