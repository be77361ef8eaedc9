package tech.torravel.walkfit.common.analytics;

public final class R {

    public static final class raw {
    }
}
