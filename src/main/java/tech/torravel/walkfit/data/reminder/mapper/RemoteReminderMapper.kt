package tech.torravel.walkfit.data.reminder.mapper
