package tech.torravel.walkfit.features.reminder.di
