package tech.torravel.walkfit.common.navigation;

public final class R {
}
