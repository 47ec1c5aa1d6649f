/*
 * Lets a tester request one banner or MREC ad for the ad unit passed in the fragment arguments,
 * then shows the result and the ad's lifecycle callbacks. onViewCreated reads the arguments,
 * inflates three stubbed sections (banner request, ad lifecycle and audiences), and wires up the
 * request button. Each tap resets the section UI and builds a new lifecycle list. It stores the
 * line item for the ad unit through the shared view model, replaces any earlier BellalinBanner and
 * loads a new one. The banner listener then sets the preview, error and button styles.
 * onDataReceived fills the audience section with targeting group names.
 */
package ai.bellalin.sdk.testsuite.ui

import ai.bellalin.ads.AdSize
import ai.bellalin.ads.BellalinAdData
import ai.bellalin.ads.BellalinAdRequestStatus
import ai.bellalin.ads.BellalinBanner
import ai.bellalin.ads.core.protocol.BellalinAdResponse
import ai.bellalin.ads.listeners.BellalinBannerAdListener
import ai.bellalin.prime.DataFormat
import ai.bellalin.prime.DataObserver
import ai.bellalin.prime.ToastUtils
import ai.bellalin.sdk.testsuite.R
import ai.bellalin.sdk.testsuite.data.AdFormat
import ai.bellalin.sdk.testsuite.data.AdLifecycleMethodStatus
import ai.bellalin.sdk.testsuite.data.AdUnitData
import ai.bellalin.sdk.testsuite.data.LineItemData
import ai.bellalin.sdk.testsuite.databinding.FragmentTestBannerBinding
import ai.bellalin.sdk.testsuite.databinding.SectionAdLifecycleBinding
import ai.bellalin.sdk.testsuite.databinding.SectionAudiencesBinding
import ai.bellalin.sdk.testsuite.databinding.SectionTestBannerBinding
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
 * The class is also a DataObserver so it can receive data keyed by ad unit id. Observation begins
 * on the first request and ends in onDestroy.
 */
class TestBannerFragment : BaseFragment(), DataObserver {
    /**
     * Stays INVALID until getData runs. MREC is the only value checked here, and the value also
     * chooses which lifecycle methods are listed.
     */
    private var format: AdFormat = AdFormat.INVALID
    private var adUnitData: AdUnitData? = null
    private var lineItemData: LineItemData? = null
    /**
     * Backing fields for the view bindings. The three section fields are set by the view stub
     * inflate listeners in onCreateView, so they stay null until the stubs are inflated in
     * onViewCreated.
     */
    private var _binding: FragmentTestBannerBinding? = null
    private var _sectionTestBannerBinding: SectionTestBannerBinding? = null
    private var _sectionAdLifecycleBinding: SectionAdLifecycleBinding? = null
    private var _sectionAudiencesBinding: SectionAudiencesBinding? = null
    /**
     * Reassigned by setLifeCycleData on every request. The listener callbacks read it, which works
     * because the listener is attached only after setLifeCycleData has run.
     */
    private lateinit var adLifecycleAdapter: AdLifecycleAdapter
    /**
     * Holds at most one live banner: the previous one is destroyed before a new one replaces it,
     * and again in onDestroy.
     */
    var bellalinBanner: BellalinBanner? = null

    /**
     * These getters throw IllegalStateException if read before the binding is set, or after
     * onDestroyView clears _binding.
     */
    private val binding get() = checkNotNull(_binding)
    private val sectionTestBannerBinding get() = checkNotNull(_sectionTestBannerBinding)
    private val sectionAdLifecycleBinding get() = checkNotNull(_sectionAdLifecycleBinding)
    private val sectionAudiencesBinding get() = checkNotNull(_sectionAudiencesBinding)

    @SuppressLint("NewApi")
    private fun requestButtonClicked(sectionBinding: SectionTestBannerBinding){

        // Does nothing without ad unit data. validateBannerSize always runs first. For MREC, the
        // fixed fields 320 and 250 pass anyway.
        adUnitData?.let { adUnit ->
            if (validateBannerSize() || format == AdFormat.MREC) {

                // Hides the old status, ad and error and shows the progress bar until a listener
                // callback calls updateUIStylesBasedOnStatus.
                sectionBinding.ivStatus.visibility = View.GONE
                sectionBinding.llAdContainer.visibility = View.GONE
                sectionBinding.llError.visibility = View.GONE
                sectionBinding.pb.visibility = View.VISIBLE

                // update request button
                sectionBinding.btnRequestBanner.setText(R.string.requesting)
                // setTextAppearance(int) exists from API 23. Older devices take the Context
                // overload, which is why NewApi is suppressed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    sectionBinding.btnRequestBanner.setTextAppearance(R.style.ButtonBlue)
                } else
                    sectionBinding.btnRequestBanner.setTextAppearance(context,
                        R.style.ButtonBlue
                    )
                // Removes the icon and tint that updateButtonStyle may have set after an earlier
                // result.
                sectionBinding.btnRequestBanner.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                sectionBinding.btnRequestBanner.setBackgroundTintList(
                    ContextCompat.getColorStateList(requireContext(), R.color.blue)
                )


                // Once a request is made, the "request to view" placeholders give way to the
                // lifecycle list and the targeting fields.
                sectionAdLifecycleBinding.tvRequestToView.visibility = View.GONE
                sectionAdLifecycleBinding.rvAdLifecycle.visibility = View.VISIBLE
                sectionAudiencesBinding.tvRequestToView.visibility = View.GONE
                sectionAudiencesBinding.llTGSG.visibility = View.VISIBLE

                sectionBinding.tvBanner.setText(R.string.request_ad_header)

                // A fresh adapter drops the statuses recorded for the previous request.
                setLifeCycleData()
                val width = sectionBinding.etWidth.text.toString().trim()
                val height = sectionBinding.etHeight.text.toString().trim()

                // Registered before loading so targeting data for this request can reach
                // onDataReceived.
                registerDataObservers(this)
                val adUnitId = adUnit.id
                // A missing line item becomes an empty string, and the putLineItemId call runs
                // only when both ids are non-blank.
                val lineItemId = lineItemData?.id ?: ""
                if (adUnitId.isNotBlank() && lineItemId.isNotBlank()) {
                    sharedViewModel.interactor?.putLineItemId(adUnitId, lineItemId)
                }

                //Ad Request
                bellalinBanner?.destroy()
                bellalinBanner = BellalinBanner(requireContext(), adUnit.id)
                bellalinBanner?.setAdListener(bellalinBannerAdListener)
                // toInt cannot fail here because validation already parsed the same trimmed text;
                // for example, " 300 " becomes 300.
                bellalinBanner?.setBannerSize(AdSize(width.toInt(),height.toInt()))
                // Clears the container so it holds only the new banner view.
                sectionBinding.llAdContainer.removeAllViews()
                sectionBinding.llAdContainer.addView(bellalinBanner)
                bellalinBanner?.load()

            }
        }
    }

    /**
     * An absent ad unit leaves the title empty and passes a null id to setTypeText.
     */
    private fun setupToolbar() {
        getToolBar().apply {
            title = adUnitData?.name ?: ""
            showBidder = true
            setTypeText(format.name, null, adUnitData?.id)
        }
    }

    private fun getData() {
        // Requires fragment arguments, since the !! throws without them. format falls back to
        // INVALID, adunit_data is cast to a non-null type so a missing entry throws, and
        // lineitem_data is optional.
        arguments!!.apply {
            format = (getSerializable("format") ?: AdFormat.INVALID) as AdFormat
            adUnitData = getSerializable("adunit_data") as AdUnitData
            if(containsKey("lineitem_data")) {
                lineItemData = getSerializable("lineitem_data") as LineItemData
            }
        }
    }

    /**
     * Inputs are trimmed, so whitespace-only text counts as empty. Each size must also read as an
     * Int, as the request converts it with toInt().
     */
    private fun validateBannerSize(): Boolean {
        val width = sectionTestBannerBinding.etWidth.text.toString().trim()
        val height = sectionTestBannerBinding.etHeight.text.toString().trim()

        // The checks run in order and only the first failure is reported. For example, width ""
        // with height "abc" toasts only about width, and width "12.5" fails toIntOrNull.
        when {
            width.isEmpty() -> {
                ToastUtils.showToast(requireContext(), "Width cannot be empty")
                return false
            }
            height.isEmpty() -> {
                ToastUtils.showToast(requireContext(), "Height cannot be empty")
                return false
            }
            width.toIntOrNull() == null -> {
                ToastUtils.showToast(requireContext(), "Width must be a valid number")
                return false
            }
            height.toIntOrNull() == null -> {
                ToastUtils.showToast(requireContext(), "Height must be a valid number")
                return false
            }
        }
        return true
    }

    private fun setLifeCycleData() {
        // The set of lifecycle rows depends on the current format.
        val adLifecycleMethods = AdLifecycleUtils.getAdLifecycleMethods(format)
        adLifecycleAdapter = AdLifecycleAdapter(adLifecycleMethods)

        sectionAdLifecycleBinding.rvAdLifecycle.run {
            layoutManager = LinearLayoutManager(context)
            adapter = adLifecycleAdapter
            setNestedScrollingEnabled(true)
        }
    }

    // ========================= UI =========================

    private fun updateUIStylesBasedOnStatus(isError: Boolean = false, errorMessage: String? = null) {
        // Sets the final state after a load. Success shows the ad container, the check icon and
        // the preview header. An error hides the container, shows the error icon and message, and
        // keeps the request header.
        val sectionBinding = sectionTestBannerBinding

        if (!isError)
            sectionBinding.llAdContainer.visibility = View.VISIBLE
        else
            sectionBinding.llAdContainer.visibility = View.GONE

        sectionBinding.pb.visibility = View.GONE
        sectionBinding.ivStatus.visibility = View.VISIBLE
        sectionBinding.ivStatus.setImageResource(
            if (isError) R.drawable.ic_ts_error_ad else R.drawable.ic_ts_checked
        )

        sectionBinding.tvBanner.setText(
            if (isError) R.string.request_ad_header else R.string.preview
        )
        sectionBinding.llError.visibility = if (isError) View.VISIBLE else View.GONE
        // A null message clears any earlier error text.
        sectionBinding.tvErrorPlaceHolder.text = errorMessage
        // This plain text is overwritten by the spannable text that updateButtonStyle sets next.
        sectionBinding.btnRequestBanner.setText(R.string.request_again)
    }

    @SuppressLint("NewApi")
    private fun updateButtonStyle(isError: Boolean = false) {
        val sectionBinding = sectionTestBannerBinding
        // The tint is cleared first so a success result drops the blue or error tint. It is set
        // again below only on failure.
        sectionBinding.btnRequestBanner.backgroundTintList = null // bg tint

        val drawableRes = if (isError) R.drawable.ic_ts_request_again_white else R.drawable.ic_ts_request_again
        val spannableString = SpannableString(getString(R.string.request_again))
        val imageSpan = ImageSpan(
            requireContext(),
            drawableRes,
            DynamicDrawableSpan.ALIGN_CENTER
        )
        // The span covers index 0 up to 1, so the first character of the request_again string is
        // drawn as the icon instead of as text.
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sectionBinding.btnRequestBanner.text = spannableString

        if(isError) {
            sectionBinding.btnRequestBanner.backgroundTintList = ContextCompat.getColorStateList(
                requireContext(), R.color.error
            )
        }

        // Error results get the error text style and successes get the outlined style, with the
        // same API split as in requestButtonClicked.
        val textAppearanceId = if (isError) R.style.ButtonError else R.style.ButtonOutlined

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sectionBinding.btnRequestBanner.setTextAppearance(textAppearanceId)
        } else {
            sectionBinding.btnRequestBanner.setTextAppearance(context, textAppearanceId)
        }
    }

    // ========================= inherited methods =========================

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflate listeners are attached before the stubs are inflated, so each section
        // binding is assigned at the moment its stub inflates.
        _binding = FragmentTestBannerBinding.inflate(inflater, container, false)
        binding.vsBannerAd.setOnInflateListener { _, view ->
            _sectionTestBannerBinding = SectionTestBannerBinding.bind(view)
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
        // Only the main binding is cleared here. The banner and the observer registration are
        // released in onDestroy.
        _binding = null
    }

    @SuppressLint("NewApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first because the toolbar setup and the MREC check below read format and
        // adUnitData.
        getData()
        // Inflating triggers the listeners from onCreateView, so the section binding getters work
        // from this point on.
        binding.vsBannerAd.inflate()
        binding.vsAdLifecycle.inflate()
        binding.vsAudiences.inflate()

        // set up toolbar
        setupToolbar()

        val sectionBinding = sectionTestBannerBinding


        sectionBinding.tvBanner.setText(R.string.request_ad_header)
        sectionBinding.pb.visibility = View.GONE
        sectionBinding.ivStatus.visibility = View.GONE
        sectionBinding.llRequest.visibility = View.VISIBLE

        // MREC is fixed at 320 by 250 and the fields are disabled, so every MREC request uses that
        // size.
        if (format == AdFormat.MREC) {
            sectionBinding.etWidth.setText("320")
            sectionBinding.etHeight.setText("250")

            sectionBinding.etWidth.isEnabled = false
            sectionBinding.etHeight.isEnabled = false
            sectionBinding.etWidth.setBackgroundResource(R.drawable.et_bg_square_border_disabled)
            sectionBinding.etHeight.setBackgroundResource(R.drawable.et_bg_square_border_disabled)
        }

        // The click listener captures this section binding and passes it to requestButtonClicked.
        sectionBinding.btnRequestBanner.setOnClickListener {
            requestButtonClicked(sectionBinding)
        }
    }

    override fun getToolBar(): BellalinToolbar {
        // Comes from the main binding, so it is only valid between onCreateView and onDestroyView.
        return binding.toolbar
    }

    override fun onDestroy() {
        super.onDestroy()
        // The banner and the data observer registration outlive the view and are released only
        // when the fragment itself is destroyed.
        bellalinBanner?.destroy()
        unregisterDataObservers(this)
    }

    // ========================= AdListeners =========================

    private val bellalinBannerAdListener = object : BellalinBannerAdListener() {
        // Each callback reports to the adapter under its own method name as a string. Only a load
        // failure is marked ERROR and carries a message.
        override fun onAdLoadSucceeded(ad: BellalinBanner) {
            super.onAdLoadSucceeded(ad)
            // The order matters: updateButtonStyle runs after updateUIStylesBasedOnStatus so its
            // spannable text wins.
            updateUIStylesBasedOnStatus()
            updateButtonStyle()
            adLifecycleAdapter.onMethodCalled("onAdLoadSucceeded", AdLifecycleMethodStatus.SUCCESS, null)
        }

        override fun onAdLoadFailed(ad: BellalinBanner, status: BellalinAdRequestStatus) {
            super.onAdLoadFailed(ad, status)
            // status.message appears both in the error panel and in the lifecycle row.
            updateUIStylesBasedOnStatus(
                isError = true,
                errorMessage = status.message
            )
            updateButtonStyle(isError = true)
            adLifecycleAdapter.onMethodCalled(
                "onAdLoadFailed",
                AdLifecycleMethodStatus.ERROR,
                status.message
            )
        }

        // The remaining callbacks change no views and only mark their lifecycle row as SUCCESS
        // with no message.
        override fun onAdClicked(ad: BellalinBanner, params: HashMap<String, Any>) {
            super.onAdClicked(ad, params)
            adLifecycleAdapter.onMethodCalled("onAdClicked", AdLifecycleMethodStatus.SUCCESS, null)
        }

        override fun onAdImpression(ad: BellalinBanner, bellalinAdData: BellalinAdData?) {
            super.onAdImpression(ad, bellalinAdData)
            adLifecycleAdapter.onMethodCalled("onAdImpression", AdLifecycleMethodStatus.SUCCESS, null)
        }

        override fun onUserLeftApplication(ad: BellalinBanner) {
            super.onUserLeftApplication(ad)
            adLifecycleAdapter.onMethodCalled(
                "onUserLeftApplication",
                AdLifecycleMethodStatus.SUCCESS,
                null
            )
        }

        override fun onAdExpanded(ad: BellalinBanner) {
            super.onAdExpanded(ad)
            adLifecycleAdapter.onMethodCalled("onAdExpanded", AdLifecycleMethodStatus.SUCCESS, null)
        }

        override fun onAdCollapsed(ad: BellalinBanner) {
            super.onAdCollapsed(ad)
            adLifecycleAdapter.onMethodCalled("onAdCollapsed", AdLifecycleMethodStatus.SUCCESS, null)
        }
    }

    // ========================= SDK Internal =========================

    override fun onDataReceived(key: String, dataFormat: DataFormat, data: Any?) {
        // Acts only on DataFormat.a, and only when the key equals this ad unit's id and the data
        // is non-null. The data is then cast to TargetingGroupResp, and a missing segment or name
        // shows "NA".
        if(dataFormat == DataFormat.a){
            if(key == adUnitData?.id && data!=null) {
                data as BellalinAdResponse.TargetingGroupResp
                sectionAudiencesBinding.tvSegment.text = data.segment?.name ?: "NA"
                sectionAudiencesBinding.tvTG.text = data.name ?: "NA"
            }
        }
    }
}
