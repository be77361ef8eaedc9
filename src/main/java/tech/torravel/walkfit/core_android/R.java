package tech.torravel.walkfit.core_android;

public final class R {
}
