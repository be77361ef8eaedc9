/*
 * Class with only a public no-argument constructor and no fields or methods.
 */
package tech.torravel.fitapps_compose_core;

public final class FitappsComposeCoreResources {

    public FitappsComposeCoreResources() {
    }
}
