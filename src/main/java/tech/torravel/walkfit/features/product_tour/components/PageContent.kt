package tech.torravel.walkfit.features.product_tour.components

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.features.product_tour.model.ProductTourPageType
import tech.torravel.walkfit.features.product_tour.pageImageLambda

/**
 * The body of a tour page under its header: the page's illustration.
 */
@Composable
fun PageContent(pageType: ProductTourPageType) {
    pageImageLambda(pageType)
}
