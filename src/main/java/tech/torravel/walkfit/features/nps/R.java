package tech.torravel.walkfit.features.nps;

public final class R {
}
