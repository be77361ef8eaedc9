/*
 * Installs ProductTourEntryPoint in the singleton component as an entry point, adding no methods
 * of its own beyond the one type it extends.
 */
package tech.torravel.walkfit.features.product_tour.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = HiltWrapper_ProductTourEntryPoint.class
)
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface HiltWrapper_ProductTourEntryPoint extends ProductTourEntryPoint {
}
