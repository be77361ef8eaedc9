/*
 * Supplies every ProductTourPageType value, in declaration order, as a preview parameter, so one
 * preview is rendered per page type.
 */
package tech.torravel.walkfit.features.product_tour.components

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

import tech.torravel.walkfit.features.product_tour.model.ProductTourPageType

internal class ProductTourPageTypePreviewProvider :
    CollectionPreviewParameterProvider<ProductTourPageType>(
        collection = ProductTourPageType.values().asList()
    )
