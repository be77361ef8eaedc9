/*
 * Picks a motivational quote for a given day by counting the days since the user's creation date
 * and using that count, wrapped around, as an index into MotivationQuoteType. The creation date is
 * read from the repository held by GetUserCreatedDateInteractorImpl. The chosen type is then
 * mapped to a string resource id for the quote text, and, for some types, to an author resource id
 * and an avatar image address. The result carries resource ids rather than text, so the caller
 * resolves them against its own resources.
 */
package tech.torravel.walkfit.domain_impl.motivation.interactor

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import tech.torravel.walkfit.domain.motivation.GetDailyQuoteInteractor
import tech.torravel.walkfit.domain_impl.R
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserCreatedDateInteractorImpl
import tech.torravel.walkfit.models.motivation.MotivationQuote
import tech.torravel.walkfit.models.motivation.MotivationQuoteType

@Bound
class GetDailyQuoteInteractorImpl @Inject constructor(
    private val getUserCreatedDateInteractor: GetUserCreatedDateInteractorImpl,
) : GetDailyQuoteInteractor {

    /**
     * Runs on Dispatchers.IO because the creation date is read from a stored flow, and the caller
     * suspends until the quote is built. The same date gives the same quote as long as the stored
     * creation date and the enum declaration order stay unchanged.
     */
    override suspend fun getDailyQuote(date: LocalDate): MotivationQuote = withContext(Dispatchers.IO) {
        // first() takes only the current emission and then stops collecting, so later changes to
        // the creation date do not affect this call. A null emission leaves userCreatedDate null.
        val userCreatedDate: LocalDate? = getUserCreatedDateInteractor.repository.observeUserCreatedDate().first()?.toLocalDate()
        // A missing creation date, or one after the requested day, falls back to offset 0, which
        // is the first declared quote type. This keeps a request for a day before creation from
        // producing a negative day count.
        val offset: Int = if (userCreatedDate == null || userCreatedDate > date) {
            0
        } else {
            // between counts whole days from userCreatedDate up to date and returns a Long, which
            // is narrowed to Int here. A request on the creation day itself gives 0.
            ChronoUnit.DAYS.between(userCreatedDate, date).toInt()
        }

        // One quote per day since the user was created, cycling through all quotes
        val quoteType: MotivationQuoteType = MotivationQuoteType.entries[offset % MotivationQuoteType.entries.size]

        // This when has no else branch, so it has to name every MotivationQuoteType entry. That
        // means entries has 83 members, and adding an entry needs a new branch here before the
        // code compiles. For example, 85 days after creation, 85 % 83 = 2 selects the third
        // declared entry, and at 83 days the cycle restarts at the first. Because selection
        // follows declaration order, reordering the enum changes which quote each user sees on a
        // given day.
        val quoteRes: Int = when(quoteType) {
            MotivationQuoteType.QUOTE_1 -> R.string.quote_1
            MotivationQuoteType.QUOTE_2 -> R.string.quote_2
            MotivationQuoteType.QUOTE_3 -> R.string.quote_3
            MotivationQuoteType.QUOTE_4 -> R.string.quote_4
            MotivationQuoteType.QUOTE_5 -> R.string.quote_5
            MotivationQuoteType.QUOTE_6 -> R.string.quote_6
            MotivationQuoteType.QUOTE_7 -> R.string.quote_7
            MotivationQuoteType.QUOTE_8 -> R.string.quote_8
            MotivationQuoteType.QUOTE_9 -> R.string.quote_9
            MotivationQuoteType.QUOTE_10 -> R.string.quote_10
            MotivationQuoteType.QUOTE_11 -> R.string.quote_11
            MotivationQuoteType.QUOTE_12 -> R.string.quote_12
            MotivationQuoteType.QUOTE_13 -> R.string.quote_13
            MotivationQuoteType.QUOTE_14 -> R.string.quote_14
            MotivationQuoteType.QUOTE_15 -> R.string.quote_15
            MotivationQuoteType.QUOTE_16 -> R.string.quote_16
            MotivationQuoteType.QUOTE_17 -> R.string.quote_17
            MotivationQuoteType.QUOTE_18 -> R.string.quote_18
            MotivationQuoteType.QUOTE_19 -> R.string.quote_19
            MotivationQuoteType.QUOTE_20 -> R.string.quote_20
            MotivationQuoteType.QUOTE_21 -> R.string.quote_21
            MotivationQuoteType.QUOTE_22 -> R.string.quote_22
            MotivationQuoteType.QUOTE_23 -> R.string.quote_23
            MotivationQuoteType.QUOTE_24 -> R.string.quote_24
            MotivationQuoteType.QUOTE_25 -> R.string.quote_25
            MotivationQuoteType.QUOTE_26 -> R.string.quote_26
            MotivationQuoteType.QUOTE_27 -> R.string.quote_27
            MotivationQuoteType.QUOTE_28 -> R.string.quote_28
            MotivationQuoteType.QUOTE_29 -> R.string.quote_29
            MotivationQuoteType.QUOTE_30 -> R.string.quote_30
            MotivationQuoteType.QUOTE_31 -> R.string.quote_31
            MotivationQuoteType.QUOTE_32 -> R.string.quote_32
            MotivationQuoteType.QUOTE_33 -> R.string.quote_33
            MotivationQuoteType.QUOTE_34 -> R.string.quote_34
            MotivationQuoteType.QUOTE_35 -> R.string.quote_35
            MotivationQuoteType.QUOTE_36 -> R.string.quote_36
            MotivationQuoteType.QUOTE_37 -> R.string.quote_37
            MotivationQuoteType.QUOTE_38 -> R.string.quote_38
            MotivationQuoteType.QUOTE_39 -> R.string.quote_39
            MotivationQuoteType.QUOTE_40 -> R.string.quote_40
            MotivationQuoteType.QUOTE_41 -> R.string.quote_41
            MotivationQuoteType.QUOTE_42 -> R.string.quote_42
            MotivationQuoteType.QUOTE_43 -> R.string.quote_43
            MotivationQuoteType.QUOTE_44 -> R.string.quote_44
            MotivationQuoteType.QUOTE_45 -> R.string.quote_45
            MotivationQuoteType.QUOTE_46 -> R.string.quote_46
            MotivationQuoteType.QUOTE_47 -> R.string.quote_47
            MotivationQuoteType.QUOTE_48 -> R.string.quote_48
            MotivationQuoteType.QUOTE_49 -> R.string.quote_49
            MotivationQuoteType.QUOTE_50 -> R.string.quote_50
            MotivationQuoteType.QUOTE_51 -> R.string.quote_51
            MotivationQuoteType.QUOTE_52 -> R.string.quote_52
            MotivationQuoteType.QUOTE_53 -> R.string.quote_53
            MotivationQuoteType.QUOTE_54 -> R.string.quote_54
            MotivationQuoteType.QUOTE_55 -> R.string.quote_55
            MotivationQuoteType.QUOTE_56 -> R.string.quote_56
            MotivationQuoteType.QUOTE_57 -> R.string.quote_57
            MotivationQuoteType.QUOTE_58 -> R.string.quote_58
            MotivationQuoteType.QUOTE_59 -> R.string.quote_59
            MotivationQuoteType.QUOTE_60 -> R.string.quote_60
            MotivationQuoteType.QUOTE_61 -> R.string.quote_61
            MotivationQuoteType.QUOTE_62 -> R.string.quote_62
            MotivationQuoteType.QUOTE_63 -> R.string.quote_63
            MotivationQuoteType.QUOTE_64 -> R.string.quote_64
            MotivationQuoteType.QUOTE_65 -> R.string.quote_65
            MotivationQuoteType.QUOTE_66 -> R.string.quote_66
            MotivationQuoteType.QUOTE_67 -> R.string.quote_67
            MotivationQuoteType.QUOTE_68 -> R.string.quote_68
            MotivationQuoteType.QUOTE_69 -> R.string.quote_69
            MotivationQuoteType.QUOTE_70 -> R.string.quote_70
            MotivationQuoteType.QUOTE_71 -> R.string.quote_71
            MotivationQuoteType.QUOTE_72 -> R.string.quote_72
            MotivationQuoteType.QUOTE_73 -> R.string.quote_73
            MotivationQuoteType.QUOTE_74 -> R.string.quote_74
            MotivationQuoteType.QUOTE_75 -> R.string.quote_75
            MotivationQuoteType.QUOTE_76 -> R.string.quote_76
            MotivationQuoteType.QUOTE_77 -> R.string.quote_77
            MotivationQuoteType.QUOTE_78 -> R.string.quote_78
            MotivationQuoteType.QUOTE_79 -> R.string.quote_79
            MotivationQuoteType.QUOTE_80 -> R.string.quote_80
            MotivationQuoteType.QUOTE_81 -> R.string.quote_81
            MotivationQuoteType.QUOTE_82 -> R.string.quote_82
            MotivationQuoteType.QUOTE_83 -> R.string.quote_83
        }

        // Only 11 quote types map to an author string, and every other type gets null, so
        // consumers must handle a quote without an author.
        val authorRes: Int? = when(quoteType) {
            MotivationQuoteType.QUOTE_2 -> R.string.quote_author_2
            MotivationQuoteType.QUOTE_6 -> R.string.quote_author_6
            MotivationQuoteType.QUOTE_8 -> R.string.quote_author_8
            MotivationQuoteType.QUOTE_19 -> R.string.quote_author_19
            MotivationQuoteType.QUOTE_20 -> R.string.quote_author_20
            MotivationQuoteType.QUOTE_21 -> R.string.quote_author_21
            MotivationQuoteType.QUOTE_22 -> R.string.quote_author_22
            MotivationQuoteType.QUOTE_34 -> R.string.quote_author_34
            MotivationQuoteType.QUOTE_38 -> R.string.quote_author_38
            MotivationQuoteType.QUOTE_59 -> R.string.quote_author_59
            MotivationQuoteType.QUOTE_73 -> R.string.quote_author_73
            else -> null
        }

        // Seven types carry an avatar image address, and each of them also has an author above.
        // QUOTE_8, QUOTE_20, QUOTE_21 and QUOTE_34 have an author but no avatar, and all other
        // types get null.
        val avatarLink: String? = when(quoteType) {
            MotivationQuoteType.QUOTE_2 -> "https://cdn.example/quotes_images/nitsche.jpg"
            MotivationQuoteType.QUOTE_6 -> "https://cdn.example/quotes_images/hippocrat.jpg"
            MotivationQuoteType.QUOTE_19 -> "https://cdn.example/quotes_images/snyder.jpg"
            MotivationQuoteType.QUOTE_22 -> "https://cdn.example/quotes_images/ornish.jpg"
            MotivationQuoteType.QUOTE_38 -> "https://cdn.example/quotes_images/emerson.jpg"
            MotivationQuoteType.QUOTE_59 -> "https://cdn.example/quotes_images/seedman.jpg"
            MotivationQuoteType.QUOTE_73 -> "https://cdn.example/quotes_images/toro.jpg"
            else -> null
        }

        // As the last expression of the withContext block, this object becomes the suspend
        // function's result.
        MotivationQuote(
            type = quoteType,
            quoteRes = quoteRes,
            authorRes = authorRes,
            avatarLink = avatarLink,
        )
    }
}
