/*
 * Entry point installed in the fragment component. Hilt_CancellationUnlock1Fragment casts its
 * component to this type on attach, though the interface declares no methods.
 */
package tech.torravel.walkfit.ui.payment.unlock_cancellation.v1;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = CancellationUnlock1Fragment.class
)
@GeneratedEntryPoint
public interface CancellationUnlock1Fragment_GeneratedInjector {
}
