package tech.torravel.walkfit.chromecast;

public final class R {
}
