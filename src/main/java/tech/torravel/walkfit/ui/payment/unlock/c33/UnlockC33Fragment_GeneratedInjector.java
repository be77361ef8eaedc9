/*
 * Entry point installed in the fragment component. Hilt_UnlockC33Fragment casts its component to
 * this type on attach, though the interface declares no methods.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = UnlockC33Fragment.class
)
@GeneratedEntryPoint
public interface UnlockC33Fragment_GeneratedInjector {
}
