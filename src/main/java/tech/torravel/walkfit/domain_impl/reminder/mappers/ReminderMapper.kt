package tech.torravel.walkfit.domain_impl.reminder.mappers
