/*
 * Empty final class: no fields, methods, state or behavior.
 */
package tech.torravel.walkfit.domain.integrations;

public final class IntegrationsResources {
}
