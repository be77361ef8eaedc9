/*
 * Entry point installed in the fragment component. Hilt_UnlockC34Fragment casts its component to
 * this type on attach, though the interface declares no methods.
 */
package tech.torravel.walkfit.ui.payment.unlock.c34;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = UnlockC34Fragment.class
)
@GeneratedEntryPoint
public interface UnlockC34Fragment_GeneratedInjector {
}
