package tech.torravel.walkfit.features.settings.blog.di
