/*
 * Lets code that Hilt does not inject fetch the product tour navigator from the singleton
 * component via EntryPoints.
 */
package tech.torravel.walkfit.features.product_tour.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tech.torravel.walkfit.navigation.ProductTourNavigatorImpl

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ProductTourEntryPoint {
    val productTourNavigator: ProductTourNavigatorImpl
}
