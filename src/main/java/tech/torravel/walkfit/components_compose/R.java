package tech.torravel.walkfit.components_compose;

public final class R {
}
