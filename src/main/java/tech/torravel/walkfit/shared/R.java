package tech.torravel.walkfit.shared;

public final class R {
}
