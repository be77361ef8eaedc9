/*
 * Binds billing products to product views fixed in the layout, plays a background video sized from
 * its metadata, and wires up purchase, restore and legal-link actions. bindProducts links each
 * child of groupProducts to a product by its index in productIds(), then styles each linked view
 * by that product's rank in ProductComparator order. getSelectedProductId turns the checked child
 * back into an id through the same index. onViewCreated sets up the player, which uses a remote
 * URL or falls back to a raw resource, and wires the listeners. The progress methods swap buttons
 * for spinners with an animated transition.
 */
package tech.torravel.walkfit.ui.payment.c27

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.transition.TransitionManager
import android.util.Size
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.forEachIndexed
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_billing.domain.model.BillingPeriod
import tech.torravel.fitapps_billing.domain.model.ProductData
import tech.torravel.fitapps_pulseanimator.PulseAnimationContainer
import tech.torravel.walkfit.Config
import tech.torravel.walkfit.databinding.FragmentUnlockC27Binding
import tech.torravel.walkfit.ui.payment.base.BaseUnlockFragment
import tech.torravel.walkfit.ui.payment.utils.ProductComparator

class UnlockC27Fragment : BaseUnlockFragment<FragmentUnlockC27Binding>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Works in two steps: it finds the selected child, then finds that child's index by matching
     * view ids. For example, if the second child is selected, index 1 gives productIds()[1]. The
     * result is null when no child is selected or when productIds() has no entry at that index.
     */
    override fun getSelectedProductId(): String? {
        with(binding!!.groupProducts) {
            return children.find { it.isSelected }?.let { selectedView ->
                children.forEachIndexed { index, view ->
                    if (view.id == selectedView.id) {
                        return productIds().getOrNull(index)
                    }
                }

                // Reached only when no child shares the selected view's id.
                return null
            }
        }
    }

    override fun showContinueProgress(show: Boolean) {
        with(binding!!) {
            // The transition has to start before the visibility changes so that the swap between
            // the button and the spinner is animated.
            TransitionManager.beginDelayedTransition(layoutContent)
            // isInvisible keeps the pulsing button's space in the layout, so showing the spinner
            // does not shift the surrounding views.
            pulsarContainer.isInvisible = show
            progressBarContinue.isGone = show.not()
        }
    }

    override fun showRestoreProgress(show: Boolean) {
        with(binding!!) {
            TransitionManager.beginDelayedTransition(layoutContent)
            // This follows the same pattern as showContinueProgress. The restore link keeps its
            // space while the spinner shows.
            txtRestorePurchase.isInvisible = show
            progressBarRestore.isGone = show.not()
        }
    }

    /**
     * On current screen buttons is placed in xml and is not added dynamic,
     * so we have to bind data to already present ProductC27View. To bind right price
     * we have to compare [ProductData.id] with predefined [productIds]
     */
    override fun bindProducts(products: List<ProductData>) {
        with(binding!!) {
            // A linked map keeps the views in layout order. If two views resolve to the same
            // product, the later view replaces the earlier one.
            val productViews = linkedMapOf<ProductData, ProductC27View>()
            groupProducts.forEachIndexed { index, productView ->
                if (productView is ProductC27View) {
                    // productIds() must have an entry for each child index that is a
                    // ProductC27View. Views whose id has no matching product are left unbound.
                    val productId = productIds()[index]
                    products.find { it.id == productId }?.let { product ->
                        productViews[product] = productView
                    }
                }
            }

            productViews.forEach { (product, view) ->
                val period = product.period
                // The list is re-sorted on each pass, but the order is the same every time.
                // position is this product's rank and decides the styling below.
                val sortedProducts = products.sortedWith(ProductComparator())
                val position = sortedProducts.indexOf(product)
                with(view.binding) {
                    // A yearly plan shows 12 because its title below uses the plural months
                    // string. Every other period shows its own duration.
                    txtPeriodDuration.text = if (period == BillingPeriod.YEAR) {
                        "12"
                    } else {
                        period.duration.toString()
                    }

                    txtPeriodTitle.text = view.context.getString(
                        when (period) {
                            BillingPeriod.QUARTER, BillingPeriod.HALFYEAR, BillingPeriod.YEAR -> {
                                R.string.billing_period_months
                            }
                            BillingPeriod.MONTH -> R.string.billing_period_month
                            else -> period.titleStrId
                        }
                    )

                    val shortestSubscription = sortedProducts.first()
                    // Scales this product's price to the period length of the first product in
                    // sorted order. For example, 60 over a length of 12 against a length of 1
                    // gives 5.
                    val price =
                        product.originalPrice / period.length * shortestSubscription.period.length
                    // The old-price slot shows the reference product's full original price, so it
                    // reads as the price before normalising.
                    view.binding.txtOldPrice.text = view.formatPrice(
                        shortestSubscription.originalPrice,
                        shortestSubscription.currencyCode,
                        7
                    )
                    view.binding.txtPrice.text = view.formatPrice(
                        price,
                        product.currencyCode,
                        10
                    )

                    // The per-period label uses the reference product's period, because the price
                    // above is expressed in that period.
                    val priceText = shortestSubscription.period.getText(view.context)
                    view.binding.txtPricePeriod.text =
                        view.context.getString(R.string.paywall_period_per, priceText)

                    // Trial products show the number of free days. Other products show their full
                    // price.
                    val billedAmount = if (product.hasTrial()) {
                        view.context.getString(
                            R.string.paywall_day_free_trial,
                            product.trialDaysCount
                        )
                    } else {
                        view.formatPrice(product.originalPrice, product.currencyCode, 7)
                    }

                    val periodRes = product.period.billedPeriodStrId
                    // The template is formatted with a literal token and then the token is
                    // replaced with billedAmount. The string resource must keep the token intact,
                    // otherwise indexOf returns -1.
                    val billedTemplate = view.context.getString(
                        R.string.paywall_price_billed_per,
                        "PLACEHOLDER",
                        view.context.getString(periodRes)
                    )

                    txtBilledPeriodInfo.text = SpannableStringBuilder(billedTemplate).replace(
                        billedTemplate.indexOf("PLACEHOLDER"),
                        billedTemplate.indexOf("PLACEHOLDER") + "PLACEHOLDER".length,
                        billedAmount,
                    )

                    // Ranks 0 to 2 get extra styling. Views at any lower rank keep their layout
                    // defaults.
                    when (position) {
                        0 -> {
                            // isPreselected is read again further down to choose which view starts
                            // checked.
                            view.isPreselected = true
                            layoutSave.isVisible = true
                            val padding =
                                view.context.resources.getDimensionPixelSize(R.dimen.space_4)
                            txtSave.setPadding(
                                txtSave.paddingLeft,
                                padding,
                                txtSave.paddingRight,
                                padding
                            )

                            // The discount is stored on the view as well as shown in the save
                            // badge.
                            view.discount = (
                                    100 - (product.amount / shortestSubscription.amount * 100)
                                    ).toInt()
                            txtSave.text = view.context.getString(
                                R.string.paywall_save_percent,
                                view.discount
                            )
                            // Rank 0 is the only view restyled in black with larger period text.
                            val color = ContextCompat.getColor(view.context, R.color.black)
                            txtPeriodDuration.textSize = 28f
                            txtPeriodDuration.setTextColor(color)
                            txtPeriodTitle.textSize = 17f
                            txtPeriodTitle.setTextColor(color)
                            view.binding.divider.setBackgroundColor(color)
                            view.binding.txtPrice.setTextColor(color)
                            view.binding.txtPricePeriod.setTextColor(color)
                        }
                        1 -> {
                            layoutSave.isVisible = true
                            // This is the percentage saved against the reference product's amount.
                            // For example, 40 against 100 gives 100 − 40 = 60.
                            val discount =
                                100 - (product.amount / shortestSubscription.amount * 100)
                            txtSave.text = view.context.getString(
                                R.string.paywall_save_percent,
                                discount.toInt()

                            )

                        }
                        2 -> {
                            // Rank 2 takes a copy of the view's current constraints and rearranges
                            // them. Price moves to the top of the parent (id 0). The old price
                            // becomes invisible but stays in the layout as a bottom anchor below
                            // the period text, and the strike-through is removed.
                            ConstraintSet().apply {
                                clone(view.binding.root)
                                connect(R.id.txt_price, ConstraintSet.TOP, 0, ConstraintSet.TOP)
                                setVisibility(R.id.txt_old_price, View.INVISIBLE)
                                setVisibility(
                                    R.id.strike_through_old_price,
                                    ConstraintSet.GONE
                                )
                                connect(
                                    R.id.txt_old_price,
                                    ConstraintSet.TOP,
                                    R.id.txt_price_period,
                                    ConstraintSet.BOTTOM
                                )
                                connect(
                                    R.id.txt_old_price,
                                    ConstraintSet.BOTTOM,
                                    0,
                                    ConstraintSet.BOTTOM
                                )
                                connect(
                                    R.id.txt_price_period,
                                    ConstraintSet.BOTTOM,
                                    R.id.txt_old_price,
                                    ConstraintSet.TOP
                                )
                                // None of the constraint edits take effect until this set is
                                // applied to the view's root.
                                view.binding.root.setConstraintSet(this)
                            }
                        }
                    }
                }
            }

            // compareTo(false) scores a preselected view as 1 and any other view as 0. maxByOrNull
            // keeps the first highest score, so with no preselected view the first bound view
            // wins. The result is null only when no view was bound.
            val default =
                productViews.maxByOrNull { (_, view) -> view.isPreselected.compareTo(false) }
            default?.let {
                // Checking by view id is what getSelectedProductId later maps back through the
                // child index.
                groupProducts.check(it.value.id)
            }

            // Terms are rendered after the default product is checked.
            showTerms(binding!!.txtSubscriptionTerms)

            // The products, the restore link and the button are revealed together in one
            // transition once binding is complete.
            TransitionManager.beginDelayedTransition(layoutContent)
            groupProducts.isVisible = true
            txtRestorePurchase.isVisible = true
            pulsarContainer.isVisible = true
            // Posting delays the pulse until after the pending layout pass, which follows the
            // visibility change above.
            pulsarContainer.post {
                pulsarContainer.startPulse(PulseAnimationContainer.PulseConfiguration())
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val playerView = binding!!.playerView
        // Inside run, the wrapper is the receiver, so it is the object registered as a lifecycle
        // observer.
        videoPlayerWrapper.run {
            setPlayerView(playerView)
            lifecycle.addObserver(this)

            repeatMode = 1

            // Sets the player's aspect ratio to the video's width:height. The isAdded check skips
            // the update if the fragment is no longer attached when the size arrives.
            val onVideoSize = { width: Int, height: Int ->
                if (isAdded) {
                    (playerView.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                        params.dimensionRatio = "$width:$height"
                        playerView.layoutParams = params
                    }
                }
            }

            // Reads the size of the bundled video so the player can be laid out before playback
            val rawResId = videoSource().getRawResId()
            // Reads the raw video's dimensions up front. The finally blocks close the descriptor
            // and release the retriever even if reading fails, but the error still propagates.
            val retriever = MediaMetadataRetriever()
            var width: Int? = null
            var height: Int? = null
            try {
                val descriptor = requireContext().resources.openRawResourceFd(rawResId)
                try {
                    retriever.setDataSource(
                        descriptor.fileDescriptor,
                        descriptor.startOffset,
                        descriptor.length
                    )
                    width = retriever
                        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                        ?.toInt()
                    height = retriever
                        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                        ?.toInt()
                } finally {
                    descriptor.close()
                }
            } finally {
                retriever.release()
            }
            // The ratio is applied early only when both dimensions were read.
            val size = if (width != null && height != null) Size(width, height) else null
            size?.let { onVideoSize(it.width, it.height) }

            val videoUrl = profile()?.videoCategory?.let { videoSource().getVideoUrl(it) }
            // Falls back to the raw resource when there is no profile, no video category, or an
            // empty URL.
            if (videoUrl == null || videoUrl.isEmpty()) {
                playRawVideo(videoSource().getRawResId())
            } else {
                // The single URL is wrapped in a concatenating source built over the array.
                val videoUrls = arrayOf(videoUrl)
                mediaSource = ConcatenatingMediaSource(
                    *videoUrls.map { url ->
                        createMediaSource(
                            Uri.parse(url),
                            DefaultHttpDataSourceFactory("fitapps_player")
                        )
                    }.toTypedArray()
                )
                startPlayback()
                // A playback error hides the player view. For the stream, the size listener
                // re-applies the ratio using the dimensions the player reports.
                errorListener = {
                    playerView.isVisible = false
                }
                videoSizeListener = { videoWidth, videoHeight ->
                    onVideoSize(videoWidth, videoHeight)
                }
            }
            // Terms are re-rendered every time the selected product changes.
            binding!!.groupProducts.setOnSelectedChangeListener {
                showTerms(binding!!.txtSubscriptionTerms)
            }

            binding!!.btnContinue.setOnClickListener(onContinueClick)
            binding!!.txtRestorePurchase.setOnClickListener(onRestoreClick)
            binding!!.terms.setOnPolicyClickListener {
                showUrl(Config.POLICY_URL)
            }
            binding!!.terms.setOnTermsClickListener {
                showUrl(Config.TERMS_URL)
            }
            binding!!.terms.setOnSubscriptionTermsClickListener {
                showUrl(Config.TERMS_BILLING)
            }

            // The loading state drives only the restore spinner.
            viewModel().isLoading.observe(viewLifecycleOwner) { isLoading ->
                showRestoreProgress(isLoading)
            }

            // binding is read each time the callback runs, not when it is registered.
            targetWeightProvider().setCallback {
                binding!!.txtTargetWeight
            }
        }
    }

    override fun inflateBinding(parent: ViewGroup?): FragmentUnlockC27Binding {
        // With no parent, the binding is inflated standalone. Otherwise the parent supplies layout
        // params, but the view is not attached to it.
        return if (parent == null) {
            FragmentUnlockC27Binding.inflate(layoutInflater)
        } else {
            FragmentUnlockC27Binding.inflate(layoutInflater, parent, false)
        }
    }

    override fun applyBottomPadding(
        sl: Int,
        st: Int,
        sr: Int,
        bottomInset: Int,
    ) {
        with(binding!!) {
            // Keeps the existing side and top padding and sets the bottom padding to the inset, so
            // the bottom controls clear the system bar.
            layoutBottom.setPadding(
                layoutBottom.paddingLeft,
                layoutBottom.paddingTop,
                layoutBottom.paddingRight,
                bottomInset,
            )
        }
    }
}
