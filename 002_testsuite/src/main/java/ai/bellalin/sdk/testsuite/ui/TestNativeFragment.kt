/*
 * Screen for requesting one native test ad for an ad unit, and optionally a line item, passed in
 * the fragment arguments. It then shows the ad and logs every ad callback it receives.
 * onCreateView inflates the root layout and hooks the three ViewStubs so their section bindings
 * are captured when onViewCreated inflates them. The Request button resets the UI and registers
 * the data observer, builds a fresh lifecycle adapter and loads a new BellalinNative. Its load
 * listener stores the NativeAd and restyles the screen, and the Show button later binds that
 * stored ad into the native container. onDataReceived fills the audiences section, and onDestroy
 * removes the observer.
 */
package ai.bellalin.sdk.testsuite.ui

import ai.bellalin.ads.BellalinAdData
import ai.bellalin.ads.BellalinAdRequestStatus
import ai.bellalin.ads.BellalinNative
import ai.bellalin.ads.NativeAd
import ai.bellalin.ads.core.protocol.BellalinAdResponse
import ai.bellalin.ads.listeners.BellalinNativeAdListener
import ai.bellalin.ads.listeners.BellalinNativeAdLoadListener
import ai.bellalin.prime.DataFormat
import ai.bellalin.prime.DataObserver
import ai.bellalin.sdk.testsuite.R
import ai.bellalin.sdk.testsuite.data.AdFormat
import ai.bellalin.sdk.testsuite.data.AdLifecycleMethodStatus
import ai.bellalin.sdk.testsuite.data.AdUnitData
import ai.bellalin.sdk.testsuite.data.LineItemData
import ai.bellalin.sdk.testsuite.databinding.FragmentTestNativeBinding
import ai.bellalin.sdk.testsuite.databinding.SectionAdLifecycleBinding
import ai.bellalin.sdk.testsuite.databinding.SectionAudiencesBinding
import ai.bellalin.sdk.testsuite.databinding.SectionTestNativeBinding
import ai.bellalin.sdk.testsuite.ui.adapter.AdLifecycleAdapter
import ai.bellalin.sdk.testsuite.ui.views.BellalinToolbar
import ai.bellalin.sdk.testsuite.util.AdLifecycleUtils

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Implements DataObserver so onDataReceived can fill the audiences section; registration happens
 * on each request in prepareToRequestTheAd and removal only in onDestroy.
 */
class TestNativeFragment : BaseFragment(), DataObserver {
    /**
     * Loader for the latest request; loadAd destroys and replaces it on every tap, and
     * onDestroyView destroys it.
     */
    private var bellalinNative: BellalinNative? = null
    /**
     * Set only by onAdLoadSucceeded and never cleared on failure, so Show binds the most recent
     * successful ad.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Backing fields: the root one is set in onCreateView, the section ones by the ViewStub
     * inflate listeners, and all are nulled in onDestroyView.
     */
    private var _binding: FragmentTestNativeBinding? = null
    private var _sectionTestNativeBinding: SectionTestNativeBinding? = null
    private var _sectionAdLifecycleBinding: SectionAdLifecycleBinding? = null
    private var _sectionAudiencesBinding: SectionAudiencesBinding? = null
    private var adLifecycleAdapter: AdLifecycleAdapter? = null

    /**
     * Read from the arguments in onViewCreated and used only for the toolbar text; loading always
     * uses the native format.
     */
    private var format: AdFormat = AdFormat.INVALID
    private var adUnitData: AdUnitData? = null
    private var lineItemData: LineItemData? = null

    /**
     * These getters use !!, so they throw NullPointerException before the stubs are inflated in
     * onViewCreated or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val sectionTestNativeBinding get() = _sectionTestNativeBinding!!
    private val sectionAdLifecycleBinding get() = _sectionAdLifecycleBinding!!
    private val sectionAudiencesBinding get() = _sectionAudiencesBinding!!

    @SuppressLint("NewApi")
    private fun prepareToRequestTheAd(sectionBinding: SectionTestNativeBinding) {
        sectionBinding.pb.visibility = View.VISIBLE
        sectionBinding.ivStatus.visibility = View.GONE
        sectionBinding.llError.visibility = View.GONE
        sectionBinding.llAdContainer.visibility = View.GONE
        sectionBinding.btnRequest.setText(R.string.requesting)
        // setTextAppearance(int) exists only from API 23 (M); older devices use the deprecated
        // overload that takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sectionBinding.btnRequest.setTextAppearance(R.style.ButtonBlue)
        } else {
            @Suppress("DEPRECATION")
            sectionBinding.btnRequest.setTextAppearance(context, R.style.ButtonBlue)
        }
        sectionBinding.btnRequest.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        sectionBinding.btnRequest.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.blue)
        sectionBinding.btnShow.visibility = View.GONE
        sectionBinding.llOr.visibility = View.GONE
        //TGSG
        registerDataObservers(this)
        // Swaps the placeholder texts of the lifecycle and audiences sections for the real list
        // and targeting fields.
        sectionAdLifecycleBinding.tvRequestToView.visibility = View.GONE
        sectionAdLifecycleBinding.rvAdLifecycle.visibility = View.VISIBLE
        sectionAudiencesBinding.tvRequestToView.visibility = View.GONE
        sectionAudiencesBinding.llTGSG.visibility = View.VISIBLE
        sectionBinding.tvNative.setText(R.string.request_ad_header)
    }

    /**
     * Attached to the native container in setupUI. Each callback adds a SUCCESS entry named after
     * itself to the current adapter, and the safe call drops the entry when no adapter exists.
     */
    private val nativeAdListener: BellalinNativeAdListener =
        object : BellalinNativeAdListener() {
            override fun onAdClicked(params: HashMap<String, Any>) {
                adLifecycleAdapter?.onMethodCalled(
                    "onAdClicked",
                    AdLifecycleMethodStatus.SUCCESS
                )
            }

            // The ad data argument is ignored; only the fact that the impression happened is
            // logged.
            override fun onAdImpression(bellalinAdData: BellalinAdData?) {
                adLifecycleAdapter?.onMethodCalled(
                    "onAdImpression",
                    AdLifecycleMethodStatus.SUCCESS
                )
            }

            override fun onVideoStarted() {
                adLifecycleAdapter?.onMethodCalled(
                    "onVideoStarted",
                    AdLifecycleMethodStatus.SUCCESS
                )
            }

            override fun onVideoPaused() {
                adLifecycleAdapter?.onMethodCalled(
                    "onVideoPaused",
                    AdLifecycleMethodStatus.SUCCESS
                )
            }

            override fun onVideoResumed() {
                adLifecycleAdapter?.onMethodCalled(
                    "onVideoResumed",
                    AdLifecycleMethodStatus.SUCCESS
                )
            }

            override fun onVideoCompleted() {
                adLifecycleAdapter?.onMethodCalled(
                    "onVideoCompleted",
                    AdLifecycleMethodStatus.SUCCESS
                )
            }

            override fun onUserLeftApplication() {
                adLifecycleAdapter?.onMethodCalled(
                    "onUserLeftApplication",
                    AdLifecycleMethodStatus.SUCCESS
                )
            }
        }


    private fun loadAd() {
        // Missing ids become empty strings, so the ad is still requested even when the ad unit id
        // is blank.
        val adUnitId = adUnitData?.id.orEmpty()
        val lineItemId = lineItemData?.id.orEmpty()
        // The line item is recorded for the ad unit only when both ids are non-blank and the
        // interactor is non-null.
        if (adUnitId.isNotBlank() && lineItemId.isNotBlank()) {
            sharedViewModel.interactor?.putLineItemId(adUnitId, lineItemId)
        }
        // Each request replaces the previous BellalinNative instance, which is destroyed first.
        bellalinNative?.destroy()
        // The load listener is attached before load() runs at the end of this method;
        // requireActivity throws if the fragment is detached.
        bellalinNative = BellalinNative(requireActivity(), adUnitId).apply {
            setAdListener(object : BellalinNativeAdLoadListener() {
                // The ad is only stored here, and the container stays hidden until the user taps
                // Show.
                override fun onAdLoadSucceeded(ad: NativeAd) {
                    this@TestNativeFragment.nativeAd = ad
                    updateStylesOnSuccess()
                    adLifecycleAdapter?.onMethodCalled(
                        "onAdLoadSucceeded",
                        AdLifecycleMethodStatus.SUCCESS
                    )
                }

                override fun onAdLoadFailed(status: BellalinAdRequestStatus) {
                    updateStylesOnFailure(status.message)
                    adLifecycleAdapter?.onMethodCalled(
                        "onAdLoadFailed",
                        AdLifecycleMethodStatus.ERROR,
                        status.message
                    )
                }
            })
        }
        bellalinNative?.load()
    }

    /**
     * Failure state: error icon, the message shown in the error row (a null message leaves it
     * empty), and the red request-again button.
     */
    private fun updateStylesOnFailure(message: String?) {
        adLifecycleAdapter?.onMethodCalled("onAdLoadFailed", AdLifecycleMethodStatus.ERROR, message)
        sectionTestNativeBinding.pb.visibility = View.GONE
        sectionTestNativeBinding.ivStatus.visibility = View.VISIBLE
        sectionTestNativeBinding.llAdContainer.visibility = View.GONE
        sectionTestNativeBinding.ivStatus.setImageResource(R.drawable.ic_ts_error_ad)
        sectionTestNativeBinding.tvNative.setText(R.string.request_ad_header)
        sectionTestNativeBinding.llError.visibility = View.VISIBLE
        sectionTestNativeBinding.tvErrorPlaceHolder.text = message
        sectionTestNativeBinding.btnRequest.setText(R.string.request_again)
        updateButtonStyle(true)
    }

    /**
     * Success state: check icon, preview header, and the Show button with its "or" separator made
     * visible; the ad container itself stays hidden.
     */
    private fun updateStylesOnSuccess() {
        sectionTestNativeBinding.pb.visibility = View.GONE
        sectionTestNativeBinding.ivStatus.visibility = View.VISIBLE
        sectionTestNativeBinding.ivStatus.setImageResource(R.drawable.ic_ts_checked)
        sectionTestNativeBinding.tvNative.setText(R.string.preview)
        sectionTestNativeBinding.llError.visibility = View.GONE
        sectionTestNativeBinding.btnRequest.setText(R.string.request_again)
        sectionTestNativeBinding.btnShow.visibility = View.VISIBLE
        sectionTestNativeBinding.llOr.visibility = View.VISIBLE
        updateButtonStyle()
    }

    private fun setupUI() {
        // Does nothing when no ad has loaded yet. Otherwise the container is given the id of each
        // asset view and the click and video listener before setNativeAd receives the ad.
        val ad = nativeAd ?: return
        val sectionBinding = sectionTestNativeBinding
        sectionBinding.llAdContainer.visibility = View.VISIBLE
        sectionBinding.nativeAdContainer.apply {
            setTitleViewId(sectionBinding.nativeAdTitle.id)
            setAdChoicesViewId(sectionBinding.nativeAdChoices.id)
            setIconViewId(sectionBinding.nativeAdIcon.id)
            setMediaViewId(sectionBinding.nativeAdMedia.id)
            setDescriptionViewId(sectionBinding.nativeAdDesc.id)
            setCTAViewId(sectionBinding.nativeAdCta.id)
            setNativeAdListener(nativeAdListener)
            setNativeAd(ad)
        }
    }

    private fun setLifeCycleData() {
        // A new adapter is created on every request, so the lifecycle list starts empty each time
        // and later callbacks go only to the newest list.
        val methods = AdLifecycleUtils.getAdLifecycleMethods(AdFormat.Native)
        adLifecycleAdapter = AdLifecycleAdapter(methods)
        sectionAdLifecycleBinding.rvAdLifecycle.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = adLifecycleAdapter
            isNestedScrollingEnabled = true
        }
    }


    @SuppressLint("NewApi")
    private fun updateButtonStyle(isError: Boolean = false) {
        // Clearing the tint first drops the blue tint set by prepareToRequestTheAd; only the error
        // path sets a tint again.
        sectionTestNativeBinding.btnRequest.backgroundTintList = null
        //icon
        val iconRes =
            if (isError) R.drawable.ic_ts_request_again_white else R.drawable.ic_ts_request_again
        val text = SpannableString(getString(R.string.request_again))
        // The span covers index 0 to 1, so the first character of the request_again string is
        // drawn as the icon; an empty string would make setSpan throw.
        text.setSpan(ImageSpan(requireContext(), iconRes, DynamicDrawableSpan.ALIGN_CENTER), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sectionTestNativeBinding.btnRequest.text = text

        if (isError) {
            sectionTestNativeBinding.btnRequest.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.error)
        }

        val textAppearanceId = if (isError) R.style.ButtonError else R.style.ButtonOutlined
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sectionTestNativeBinding.btnRequest.setTextAppearance(textAppearanceId)
        } else {
            @Suppress("DEPRECATION")
            sectionTestNativeBinding.btnRequest.setTextAppearance(context, textAppearanceId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment returns the root
        // itself.
        _binding = FragmentTestNativeBinding.inflate(inflater, container, false)

        // These listeners must be registered before onViewCreated calls inflate(), or the section
        // bindings stay null.
        binding.vsNativeAd.setOnInflateListener { _, v ->
            _sectionTestNativeBinding = SectionTestNativeBinding.bind(v)
        }

        binding.vsAdLifecycle.setOnInflateListener { _, v ->
            _sectionAdLifecycleBinding = SectionAdLifecycleBinding.bind(v)
        }

        binding.vsAudiences.setOnInflateListener { _, v ->
            _sectionAudiencesBinding = SectionAudiencesBinding.bind(v)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A pending load and the native ad container end with the view, then every binding is
        // cleared.
        bellalinNative?.destroy()
        // The container is destroyed as well as the loader, so a bound ad does not outlive its
        // views.
        sectionTestNativeBinding.nativeAdContainer.destroy()
        _binding = null
        _sectionTestNativeBinding = null
        _sectionAdLifecycleBinding = null
        _sectionAudiencesBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing format falls back to INVALID, while adunit_data is cast to a non-null type and
        // must be present.
        format = (arguments?.getSerializable("format") ?: AdFormat.INVALID) as AdFormat
        adUnitData = arguments?.getSerializable("adunit_data") as AdUnitData
        // The line item is optional; without it lineItemData stays null and loadAd skips recording
        // the line item.
        if (arguments?.containsKey("lineitem_data") == true) {
            lineItemData = arguments?.getSerializable("lineitem_data") as LineItemData
        }
        // Each inflate() fires the matching listener from onCreateView, so the section getters
        // below can be used safely.
        binding.vsNativeAd.inflate()
        binding.vsAdLifecycle.inflate()
        binding.vsAudiences.inflate()

        binding.toolbar.apply {
            title = adUnitData?.name.orEmpty()
            showBidder = true
            setTypeText(format.name, null, adUnitData?.id)
        }
        sectionTestNativeBinding.tvNative.setText(R.string.request_ad_header)
        sectionTestNativeBinding.pb.visibility = View.GONE
        sectionTestNativeBinding.ivStatus.visibility = View.GONE
        // Initial state: the request and show row is visible, while the spinner, status icon and
        // ad container are hidden.
        sectionTestNativeBinding.llRequestShow.visibility = View.VISIBLE
        sectionTestNativeBinding.llAdContainer.visibility = View.GONE
        sectionTestNativeBinding.btnShow.setOnClickListener {
            setupUI()
        }

        //click
        sectionTestNativeBinding.btnRequest.setOnClickListener {
            prepareToRequestTheAd(sectionTestNativeBinding)
            setLifeCycleData()
            loadAd()
        }
    }

    /**
     * Observer callback. Only format DataFormat.a is handled, and only for this fragment's ad unit id.
     * Non-null data is cast to TargetingGroupResp, and a missing segment or group name shows "NA".
     */
    override fun onDataReceived(key: String, dataFormat: DataFormat, data: Any?) {
        when (dataFormat) {
            DataFormat.a -> {
                if (key == adUnitData?.id) {
                    // Null data leaves the current segment and group labels unchanged.
                    if (data != null) {
                        val resp = data as BellalinAdResponse.TargetingGroupResp
                        sectionAudiencesBinding.tvSegment.text = resp.segment?.name ?: "NA"
                        sectionAudiencesBinding.tvTG.text = resp.name ?: "NA"
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Pairs with the registration in prepareToRequestTheAd, which may have run several times.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterDataObservers(this)
    }

    /**
     * Reads the root binding, so it is valid only between onCreateView and onDestroyView.
     */
    override fun getToolBar(): BellalinToolbar {
        return binding.toolbar
    }


}
