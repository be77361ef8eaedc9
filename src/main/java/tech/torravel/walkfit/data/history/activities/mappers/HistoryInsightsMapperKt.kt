package tech.torravel.walkfit.data.history.activities.mappers
