package tech.torravel.walkfit.data.awards.mappers
