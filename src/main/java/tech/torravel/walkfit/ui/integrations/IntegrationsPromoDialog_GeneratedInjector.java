/*
 * Hilt entry point installed in FragmentComponent for IntegrationsPromoDialog;
 * Hilt_IntegrationsPromoDialog casts its component to this type and calls injectPromoDialog from M
 * and N.
 */
package tech.torravel.walkfit.ui.integrations;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IntegrationsPromoDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface IntegrationsPromoDialog_GeneratedInjector {
  void injectPromoDialog(IntegrationsPromoDialog integrationsPromoDialog);
}
