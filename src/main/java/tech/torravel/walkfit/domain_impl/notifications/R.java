package tech.torravel.walkfit.domain_impl.notifications;

public final class R {
}
