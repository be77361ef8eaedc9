package tech.torravel.walkfit.features.product_tour;

public final class R {
}
