/*
 * Entry-point interface installed in FragmentComponent for PromoUnlockC1Fragment; the base
 * fragment casts its generated component to it during attachment, and it declares no members.
 */
package tech.torravel.walkfit.ui.payment.freemium.promo_unlock.c1;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PromoUnlockC1Fragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PromoUnlockC1Fragment_GeneratedInjector {
}
