package core.app.main.ui.onboarding.introquest

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * An intro question of the onboarding: each subclass names the answer key it stores and the
 * question text it shows.
 */
abstract class BaseIntroQuestFragment : Fragment() {

    abstract val answerKey: String

    @get:StringRes
    abstract val questionRes: Int
}
