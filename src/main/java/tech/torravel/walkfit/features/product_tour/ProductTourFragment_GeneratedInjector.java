/*
 * Declares an empty entry point installed in the fragment component for ProductTourFragment; the
 * fragment base casts its component to this type.
 */
package tech.torravel.walkfit.features.product_tour;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProductTourFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProductTourFragment_GeneratedInjector {
}
