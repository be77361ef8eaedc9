package tech.torravel.walkfit.core;

public final class R {
}
