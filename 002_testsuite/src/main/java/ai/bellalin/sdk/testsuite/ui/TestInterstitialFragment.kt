/*
 * Runs one test ad unit: it requests an interstitial, lets the user show it, logs each listener
 * callback as a lifecycle row, and fills an audiences section from observed targeting data.
 * onCreateView inflates the layout and sets stub listeners, and onViewCreated reads the arguments,
 * inflates the three stubs and wires the Request and Show buttons. Request registers this fragment
 * as a data observer, builds a fresh lifecycle adapter and calls loadAd, whose listener restyles
 * the request section and adds rows. Show sets adShown, so the next onResume returns the section
 * to its pre-request state. onDestroyView destroys the interstitial and unregisters observers.
 */
package ai.bellalin.sdk.testsuite.ui

import ai.bellalin.ads.BellalinAdData
import ai.bellalin.ads.BellalinAdRequestStatus
import ai.bellalin.ads.BellalinInterstitial
import ai.bellalin.ads.core.protocol.BellalinAdResponse
import ai.bellalin.ads.listeners.BellalinInterstitialAdListener
import ai.bellalin.prime.DataFormat
import ai.bellalin.prime.DataObserver
import ai.bellalin.sdk.testsuite.R
import ai.bellalin.sdk.testsuite.data.AdFormat
import ai.bellalin.sdk.testsuite.data.AdLifecycleMethodStatus
import ai.bellalin.sdk.testsuite.data.AdUnitData
import ai.bellalin.sdk.testsuite.data.LineItemData
import ai.bellalin.sdk.testsuite.databinding.FragmentTestInterstitialBinding
import ai.bellalin.sdk.testsuite.databinding.SectionAdLifecycleBinding
import ai.bellalin.sdk.testsuite.databinding.SectionAudiencesBinding
import ai.bellalin.sdk.testsuite.databinding.SectionTestInterstitialBinding
import ai.bellalin.sdk.testsuite.ui.adapter.AdLifecycleAdapter
import ai.bellalin.sdk.testsuite.ui.views.BellalinToolbar
import ai.bellalin.sdk.testsuite.util.AdLifecycleUtils

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

class TestInterstitialFragment : BaseFragment() ,DataObserver{
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws outside that
     * span.
     */
    private var _binding: FragmentTestInterstitialBinding? = null
    /**
     * The section bindings are assigned only by the ViewStub inflate listeners, so their getters
     * below throw until onViewCreated inflates the stubs.
     */
    private var _sectionTestInterstitialBinding: SectionTestInterstitialBinding? = null
    private var _sectionAdLifecycleBinding: SectionAdLifecycleBinding? = null
    private var _sectionAudiencesBinding: SectionAudiencesBinding? = null
    private val binding get() = _binding!!

    private val sectionTestInterstitialBinding get() = _sectionTestInterstitialBinding!!
    private val sectionAdLifecycleBinding get() = _sectionAdLifecycleBinding!!
    private val sectionAudiencesBinding get() = _sectionAudiencesBinding!!

    /**
     * Read from the "format" argument and used to choose lifecycle rows and to gate the rewards
     * row.
     */
    private var format: AdFormat = AdFormat.INVALID
    private var adUnitData: AdUnitData? = null
    private var lineItemData: LineItemData? = null
    /**
     * Holds at most one ad: loadAd destroys the current one before it builds the next.
     */
    private var bellalinInterstitial: BellalinInterstitial? = null
    /**
     * Null until the first Request click, so listener callbacks before then add no rows.
     */
    private var adLifecycleAdapter: AdLifecycleAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTestInterstitialBinding.inflate(inflater, container, false)
        // These listeners must be set before the inflate() calls in onViewCreated, or the section
        // bindings would stay null.
        binding.vsInterstitialAd.setOnInflateListener { _, view ->
            _sectionTestInterstitialBinding = SectionTestInterstitialBinding.bind(view)
        }
        binding.vsAdLifecycle.setOnInflateListener { _, view ->
            _sectionAdLifecycleBinding = SectionAdLifecycleBinding.bind(view)
        }
        binding.vsAudiences.setOnInflateListener { _, view ->
            _sectionAudiencesBinding = SectionAudiencesBinding.bind(view)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The interstitial held here is released along with the view, and observers are removed so
        // onDataReceived() receives no further updates.
        bellalinInterstitial?.destroy()
        unregisterDataObservers(this)

    }
    /**
     * Set when Show is tapped, so that the following onResume can reset the buttons.
     */
    private var adShown =  false
    override fun onResume() {
        super.onResume()
        // The flag is cleared at once, so the reset runs once per Show tap and not on every
        // resume.
        if (adShown) {
            adShown = false
            resetToDefaultRequestButton()
        }
    }

    @SuppressLint("NewApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // A missing "format" argument falls back to INVALID.
        format = args?.getSerializable("format") as AdFormat? ?: AdFormat.INVALID
        // Arguments must be present and must hold "adunit_data". "lineitem_data" is optional and
        // leaves lineItemData null when absent.
        adUnitData = args?.getSerializable("adunit_data") as AdUnitData
        if (args!!.containsKey("lineitem_data")) {
            lineItemData = args.getSerializable("lineitem_data") as LineItemData
        }
        // Each inflate() fires its listener above and fills the matching section binding that the
        // code below reads.
        binding.vsInterstitialAd.inflate()
        binding.vsAdLifecycle.inflate()
        binding.vsAudiences.inflate()
        with(binding.toolbar) {
            title = adUnitData?.name ?: ""
            showBidder = true
            // The toolbar subtitle combines the format name with the ad unit id.
            setTypeText(format.name, null, adUnitData?.id)
        }
        with(sectionTestInterstitialBinding) {
            tvTitle.setText(R.string.request_ad_header)
            pb.visibility = View.GONE
            ivStatus.visibility = View.GONE
            llRequestShow.visibility = View.VISIBLE
            btnShow.setOnClickListener {
                adShown = true
                showAd()
            }
            // The request state is applied at once: spinner on, status icon, error, Show and Or
            // hidden, blue style and "requesting" text.
            btnRequest.setOnClickListener {
                pb.visibility = View.VISIBLE
                ivStatus.visibility = View.GONE
                llError.visibility = View.GONE
                btnRequest.setText(R.string.requesting)
                // The resource-only setTextAppearance exists from API 23; older devices use the
                // overload that takes a Context.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    btnRequest.setTextAppearance(R.style.ButtonBlue)
                } else {
                    btnRequest.setTextAppearance(context, R.style.ButtonBlue)
                }
                btnRequest.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                // Restores the blue tint that updateButtonStyle clears or swaps for the error
                // color.
                btnRequest.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.blue)
                btnShow.visibility = View.GONE
                llOr.visibility = View.GONE
                // After this, updates reach onDataReceived(); onDestroyView unregisters them.
                registerDataObservers(this@TestInterstitialFragment)

                with(sectionAdLifecycleBinding) {
                    tvRequestToView.visibility = View.GONE
                    rvAdLifecycle.visibility = View.VISIBLE
                }

                with(sectionAudiencesBinding) {
                    tvRequestToView.visibility = View.GONE
                    llTGSG.visibility = View.VISIBLE
                }
                tvTitle.setText(R.string.request_ad_header)
                // A new adapter is built on every request, so rows logged for an earlier load are
                // dropped.
                setLifeCycleData()

                loadAd()
            }
        }
    }

    override fun getToolBar(): BellalinToolbar {
        return binding.toolbar
    }

    /**
     * Brings the request section back to the state before any request, leaving only the plain
     * Request button. Show stays hidden, so a new load is needed before showing again.
     */
    @SuppressLint("NewApi")
    private fun resetToDefaultRequestButton() {
        with(sectionTestInterstitialBinding){
            pb.visibility = View.GONE
            ivStatus.visibility = View.GONE
            llError.visibility = View.GONE
            btnRequest.setText(R.string.request)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                btnRequest.setTextAppearance(R.style.ButtonBlue)
            } else {
                btnRequest.setTextAppearance(context, R.style.ButtonBlue)
            }

            btnRequest.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            btnRequest.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.blue)
            btnShow.visibility = View.GONE
            llOr.visibility = View.GONE
            tvTitle.setText(R.string.request_ad_header)
        }
    }

    private fun loadAd() {
        // Missing ids become empty strings, and the line item is stored only when both ids are
        // non-blank. For example, ad unit "A" with no line item argument stores nothing and still
        // loads "A".
        val adUnitId = adUnitData?.id ?: ""
        val lineItemId = lineItemData?.id ?: ""
        
        if(adUnitId.isNotBlank() && lineItemId.isNotBlank()){
            sharedViewModel.interactor?.putLineItemId(adUnitId, lineItemId)
        }
        // Each request builds a new instance; the previous one is destroyed first, and
        // onDestroyView destroys the one held here.
        bellalinInterstitial?.destroy()
        bellalinInterstitial = BellalinInterstitial(requireContext(), adUnitId)
        bellalinInterstitial?.setAdListener(bellalinAdListener)
        bellalinInterstitial?.load()
    }

    private fun showAd() {
        bellalinInterstitial?.show()
    }

    /**
     * Each callback calls super and then records a row by name with SUCCESS or ERROR. Only the two
     * load callbacks also change the request section's views.
     */
    private val bellalinAdListener = object : BellalinInterstitialAdListener() {
        override fun onAdLoadSucceeded(ad: BellalinInterstitial) {
            super.onAdLoadSucceeded(ad)
            with(sectionTestInterstitialBinding) {
                pb.visibility = View.GONE
                ivStatus.visibility = View.VISIBLE
                ivStatus.setImageResource(R.drawable.ic_ts_checked)
                tvTitle.setText(R.string.preview)
                llError.visibility = View.GONE
                btnRequest.setText(R.string.request_again)
                btnShow.visibility = View.VISIBLE
                llOr.visibility = View.VISIBLE
                // A success uses the outlined style with the regular icon.
                updateButtonStyle(false)
            }
            adLifecycleAdapter?.onMethodCalled(
                "onAdLoadSucceeded",
                AdLifecycleMethodStatus.SUCCESS
            )
        }

        override fun onAdLoadFailed(
            ad: BellalinInterstitial,
            status: BellalinAdRequestStatus
        ) {
            super.onAdLoadFailed(ad, status)
            // The status message goes both into the lifecycle row and into the visible error
            // placeholder.
            adLifecycleAdapter?.onMethodCalled(
                "onAdLoadFailed",
                AdLifecycleMethodStatus.ERROR,
                status.message
            )
            with(sectionTestInterstitialBinding) {
                pb.visibility = View.GONE
                ivStatus.visibility = View.VISIBLE
                ivStatus.setImageResource(R.drawable.ic_ts_error_ad)
                tvTitle.setText(R.string.request_ad_header)
                llError.visibility = View.VISIBLE
                tvErrorPlaceHolder.setText(status.message)
                btnRequest.setText(R.string.request_again)
                // A failure tints the button with the error color, and Show stays hidden because
                // it was hidden when the request started.
                updateButtonStyle(true)
            }
        }

        override fun onAdClicked(ad: BellalinInterstitial, params: HashMap<String, Any>) {
            super.onAdClicked(ad, params)
            adLifecycleAdapter?.onMethodCalled("onAdClicked", AdLifecycleMethodStatus.SUCCESS)
        }

        override fun onAdImpression(ad: BellalinInterstitial, bellalinAdData: BellalinAdData?) {
            super.onAdImpression(ad, bellalinAdData)
            adLifecycleAdapter?.onMethodCalled("onAdImpression", AdLifecycleMethodStatus.SUCCESS)
        }

        override fun onUserLeftApplication(ad: BellalinInterstitial) {
            super.onUserLeftApplication(ad)
            adLifecycleAdapter?.onMethodCalled(
                "onUserLeftApplication",
                AdLifecycleMethodStatus.SUCCESS
            )
        }

        override fun onAdDisplayed(ad: BellalinInterstitial) {
            super.onAdDisplayed(ad)
            adLifecycleAdapter?.onMethodCalled("onAdDisplayed", AdLifecycleMethodStatus.SUCCESS)
        }

        override fun onAdDismissed(ad: BellalinInterstitial) {
            super.onAdDismissed(ad)
            adLifecycleAdapter?.onMethodCalled("onAdDismissed", AdLifecycleMethodStatus.SUCCESS)
        }

        override fun onAdDisplayFailed(ad: BellalinInterstitial) {
            // This callback gives no status, so the row uses a fixed message.
            super.onAdDisplayFailed(ad)
            adLifecycleAdapter?.onMethodCalled(
                "onAdDisplayFailed",
                AdLifecycleMethodStatus.ERROR,
                "failed to display the ad"
            )
        }

        override fun onRewardsUnlocked(ad: BellalinInterstitial, rewards: Map<Any, Any>?) {
            super.onRewardsUnlocked(ad, rewards)
            // The row is recorded only when the passed format is Rewarded; every other format
            // ignores the callback.
            if (format == AdFormat.Rewarded)
                adLifecycleAdapter?.onMethodCalled(
                    "onRewardsUnlocked",
                    AdLifecycleMethodStatus.SUCCESS
                )
        }
    }

    private fun setLifeCycleData() {
        // The rows listed depend on the format from the arguments, for example INVALID when
        // "format" was missing.
        val adLifeCycleData = AdLifecycleUtils.getAdLifecycleMethods(format)
        adLifecycleAdapter = AdLifecycleAdapter(adLifeCycleData)
        with(sectionAdLifecycleBinding.rvAdLifecycle) {
            layoutManager = LinearLayoutManager(context)
            adapter = adLifecycleAdapter
            isNestedScrollingEnabled = true
        }
    }

    @SuppressLint("NewApi")
    private fun updateButtonStyle(isError: Boolean = false) {
        val sectionBinding = sectionTestInterstitialBinding
        sectionBinding.btnRequest.backgroundTintList = null
        val iconRes = if (isError) {
            R.drawable.ic_ts_request_again_white
        } else R.drawable.ic_ts_request_again
        val text = getString(R.string.request_again)
        val spannableString = SpannableString(text)

        val imageSpan = ImageSpan(requireContext(), iconRes, ImageSpan.ALIGN_CENTER)
        // The span covers index 0 to 1, so the first character of the request_again text is drawn
        // as the icon.
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Setting the spanned text replaces the plain "request again" text set just before this
        // call.
        sectionBinding.btnRequest.text = spannableString
        if (isError) {
            sectionBinding.btnRequest.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.error)
        }
        val textAppearanceId = if (isError) R.style.ButtonError else R.style.ButtonOutlined
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sectionBinding.btnRequest.setTextAppearance(textAppearanceId)

        } else {
            sectionBinding.btnRequest.setTextAppearance(context, textAppearanceId)
        }
    }

    /**
     * Ignores any update that is not format a, is not keyed by this ad unit's id, or has null
     * data.
     */
    override fun onDataReceived(key: String, dataFormat: DataFormat, data: Any?) {
        if(dataFormat != DataFormat.a ||  key != adUnitData?.id || data == null)
            return
        // The cast assumes every update that passes the filter is a TargetingGroupResp.
        val tg = data as BellalinAdResponse.TargetingGroupResp
        // A missing segment or group name shows "NA".
        sectionAudiencesBinding.tvSegment.text = tg.segment?.name ?: "NA"
        sectionAudiencesBinding.tvTG.text = tg.name ?: "NA"
    }
}
