package tech.torravel.walkfit.domain_impl.battery;

public final class R {
}
