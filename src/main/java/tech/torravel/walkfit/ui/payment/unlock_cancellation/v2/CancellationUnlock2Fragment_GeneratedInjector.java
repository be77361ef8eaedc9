/*
 * Hilt entry point installed in the fragment component; the fragment's Hilt base casts its
 * generated component to this type on first attach.
 */
package tech.torravel.walkfit.ui.payment.unlock_cancellation.v2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = CancellationUnlock2Fragment.class
)
@GeneratedEntryPoint
public interface CancellationUnlock2Fragment_GeneratedInjector {
}
