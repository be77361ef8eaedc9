package tech.torravel.walkfit.domain_impl.rate_us;

public final class R {
}
