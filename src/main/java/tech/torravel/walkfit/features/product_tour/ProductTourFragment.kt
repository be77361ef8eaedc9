/*
 * Fragment whose Compose content is the product tour screen.
 */
package tech.torravel.walkfit.features.product_tour

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this fragment's dependencies through the generated base class.
 */
@AndroidEntryPoint
class ProductTourFragment : Hilt_ProductTourFragment() {

    @Composable
    override fun Content() {
        ProductTourScreen()
    }
}
