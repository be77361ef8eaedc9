package tech.torravel.fitapps_compose_foundation;

/**
 * Declares no fields, methods or nested classes.
 */
public final class FitappsComposeFoundationResources {
}
