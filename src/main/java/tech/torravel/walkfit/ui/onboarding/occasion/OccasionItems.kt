/*
 * Supplies the rows of the occasion step, pairing each Occasion with the string and drawable
 * resources its row shows. OccasionList walks this map in insertion order, so the order here is
 * the order on screen, and an Occasion without an entry gets no row.
 */
package tech.torravel.walkfit.ui.onboarding.occasion

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf

import tech.torravel.walkfit.R
import tech.torravel.walkfit.models.user.enums.Occasion
import tech.torravel.walkfit.ui.onboarding.views.items.OnBoardingSimpleItemData

/**
 * Declared on the companion so callers write OnBoardingSimpleItemData.occasionItems(); remember
 * without keys builds the map once per call site and reuses it on recomposition.
 */
@Composable
fun OnBoardingSimpleItemData.Companion.occasionItems(): PersistentMap<Occasion, OnBoardingSimpleItemData> =
    remember {
        persistentMapOf(
            Occasion.Vacation to OnBoardingSimpleItemData(R.string.on_boarding_occasion_vacation, R.drawable.ic_occasion_vacation),
            Occasion.Wedding to OnBoardingSimpleItemData(R.string.on_boarding_occasion_wedding, R.drawable.ic_occasion_wedding),
            Occasion.BeachTrip to OnBoardingSimpleItemData(R.string.on_boarding_occasion_beach_trip, R.drawable.ic_occasion_beach),
            Occasion.SportingEvent to OnBoardingSimpleItemData(R.string.on_boarding_occasion_sporting_event, R.drawable.ic_occasion_sporting),
            Occasion.FamilyEvent to OnBoardingSimpleItemData(R.string.on_boarding_occasion_family_event, R.drawable.ic_occasion_family),
            Occasion.Reunion to OnBoardingSimpleItemData(R.string.on_boarding_occasion_reunion, R.drawable.ic_occasion_reunion),
            Occasion.NoSpecial to OnBoardingSimpleItemData(R.string.on_boarding_occasion_no_special, R.drawable.ic_occasion_no_special),
            Occasion.Other to OnBoardingSimpleItemData(R.string.on_boarding_occasion_other, R.drawable.ic_high_five),
        )
    }
