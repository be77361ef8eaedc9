package tech.torravel.walkfit.features.product_tour.di
