/*
 * These function objects forward an email to EmailInputViewModel.sendEmail: one passes the agree
 * flag from SendEmailArgs, and the other always passes null for it.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

private class EmailSendHandler(
      private val viewModel: EmailInputViewModel,
    ) : (SendEmailArgs) -> Unit {
        override fun invoke(args: SendEmailArgs) {
            viewModel.sendEmail(args.email, args.agree)
        }
    }

private class EmailTextSendHandler(
      private val viewModel: EmailInputViewModel,
    ) : (String) -> Unit {
        override fun invoke(email: String) {
            viewModel.sendEmail(email, null)
        }
    }
