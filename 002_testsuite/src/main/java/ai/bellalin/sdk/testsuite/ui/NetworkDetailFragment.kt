/*
 * Shows the details of one ad network: a toolbar with its name, logo, SDK version and bidder type,
 * four integration status rows, and one list card of line items for each ad format. onCreateView
 * registers listeners that capture the bindings of the ViewStubs. onViewCreated inflates every
 * stub, reads the starting NetworkData from the arguments, observes the shared view model and
 * builds the screen through setupUI. A pull-to-refresh starts a fetch. The observer then finds the
 * network by id in the new data and rebuilds the screen. Tapping a line item opens a test screen
 * chosen by ad format, passing a Bundle with the format, the ad unit and the line item.
 */
package ai.bellalin.sdk.testsuite.ui

import ai.bellalin.sdk.testsuite.R
import ai.bellalin.sdk.testsuite.data.AdFormat
import ai.bellalin.sdk.testsuite.data.AdUnitData
import ai.bellalin.sdk.testsuite.data.HeaderBaseData
import ai.bellalin.sdk.testsuite.data.LineItemData
import ai.bellalin.sdk.testsuite.data.LineItemHeaderData
import ai.bellalin.sdk.testsuite.data.NetworkData
import ai.bellalin.sdk.testsuite.databinding.CardviewListLayoutBinding
import ai.bellalin.sdk.testsuite.databinding.FragmentNetworkDetailConstraintBinding
import ai.bellalin.sdk.testsuite.databinding.IntegrationStatusItemBinding
import ai.bellalin.sdk.testsuite.ui.adapter.LineItemAdapter
import ai.bellalin.sdk.testsuite.ui.views.BellalinToolbar
import ai.bellalin.sdk.testsuite.util.NetworkSDKUtils
import ai.bellalin.sdk.testsuite.util.OnListItemClickListener
import ai.bellalin.sdk.testsuite.util.ResourceUtils
import ai.bellalin.sdk.testsuite.util.loadFromURL

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

class NetworkDetailFragment : BaseFragment() {
    companion object {
        /**
         * KEY_NETWORK_DATA is read from the arguments in onViewCreated. KEY_FORMAT and
         * KEY_ADUNIT_DATA are the keys getExtras writes for the destination screen.
         */
        const val KEY_NETWORK_DATA = "network_data"
        const val KEY_ADUNIT_DATA = "adunit_data"
        const val KEY_FORMAT = "format"
        /**
         * Labels for the toolbar's type text: getBidderTitle picks between the two bidder labels,
         * and setupToolbar uses VALUE_S2S both to test the integration type and as the text shown.
         */
        const val VALUE_BIDDER_RT = "Real-Time Bidder"
        const val VALUE_BIDDER_NON = "Non-Bidder"
        const val VALUE_S2S = "S2S"
        /**
         * setupToolbar uses VALUE_SDK_NOT_FOUND as the fallback text only for a non-S2S network
         * with adapterIncluded true. VALUE_ADAPTER_FOUND_V is a format pattern that
         * setupIntegrationStatuses fills with the adapter version.
         */
        const val VALUE_SDK_NOT_FOUND = "SDK Not Found"
        const val VALUE_ADAPTER_FOUND = "SDK Adapter Found"
        const val VALUE_ADAPTER_FOUND_V = "SDK Adapter v%s Found"
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the getter throws a
     * NullPointerException outside that window.
     */
    private var _binding: FragmentNetworkDetailConstraintBinding? = null
    private val binding get() = _binding!!

    /**
     * The four status row bindings are set only by the ViewStub inflate listeners. Their `!!`
     * getters throw if setupIntegrationStatuses runs before onViewCreated has inflated the stubs.
     */
    private var _copStatusBinding: IntegrationStatusItemBinding? = null
    private val copStatusBinding get() = _copStatusBinding!!

    private var _icfStatusBinding: IntegrationStatusItemBinding? = null
    private val icfStatusBinding get() = _icfStatusBinding!!

    private var _safStatusBinding: IntegrationStatusItemBinding? = null
    private val safStatusBinding get() = _safStatusBinding!!

    private var _siStatusBinding: IntegrationStatusItemBinding? = null
    private val siStatusBinding get() = _siStatusBinding!!

    lateinit var navController: NavController

    /**
     * Unlike the status rows, these card bindings are read with safe calls, so a format's setup
     * does nothing if its stub was never inflated.
     */
    private var bannerAdUnitListBinding: CardviewListLayoutBinding? = null
    private var interstitialAdUnitListBinding: CardviewListLayoutBinding? = null
    private var rewardedAdUnitListBinding: CardviewListLayoutBinding? = null
    private var nativeAdUnitListBinding: CardviewListLayoutBinding? = null
    private var mrecAdUnitListBinding: CardviewListLayoutBinding? = null

    /**
     * Recomputed from networkData at the start of each setupUI. setupToolbar and getSdkVersion
     * read them, so they must be set before the toolbar is built.
     */
    var sdkIncluded: Boolean = false
    var adapterIncluded: Boolean = false

    /**
     * Starts as the argument value; the observer replaces it with the entry that has the same id
     * in freshly fetched data. adUnitsList is what getLineItemList searches to resolve ad unit
     * ids.
     */
    var networkData: NetworkData? = null
    var adUnitsList: List<AdUnitData> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        _binding = FragmentNetworkDetailConstraintBinding.inflate(inflater, container, false)

        // The listeners must be attached before inflate() is called in onViewCreated, because a
        // ViewStub calls its listener during inflation; this is the only place these bindings get
        // assigned.
        binding.vsCOPStatus.setOnInflateListener { _, inflated ->
            _copStatusBinding = IntegrationStatusItemBinding.bind(inflated)
        }
        binding.vsICFStatus.setOnInflateListener { _, inflated ->
            _icfStatusBinding = IntegrationStatusItemBinding.bind(inflated)
        }

        binding.vsSAFStatus.setOnInflateListener { _, inflated ->
            _safStatusBinding = IntegrationStatusItemBinding.bind(inflated)
        }
        binding.vsSIStatus.setOnInflateListener { _, inflated ->
            _siStatusBinding = IntegrationStatusItemBinding.bind(inflated)
        }

        binding.vsBannerAdUnitList.setOnInflateListener { _, inflated ->
            bannerAdUnitListBinding = CardviewListLayoutBinding.bind(inflated)
        }
        binding.vsInterstitialAdUnitList.setOnInflateListener { _, inflated ->
            interstitialAdUnitListBinding = CardviewListLayoutBinding.bind(inflated)
        }

        binding.vsRewardedAdUnitList.setOnInflateListener { _, inflated ->
            rewardedAdUnitListBinding = CardviewListLayoutBinding.bind(inflated)
        }
        binding.vsNativeAdUnitList.setOnInflateListener { _, inflated ->
            nativeAdUnitListBinding = CardviewListLayoutBinding.bind(inflated)
        }
        binding.vsMRECAdUnitList.setOnInflateListener { _, inflated ->
            mrecAdUnitListBinding = CardviewListLayoutBinding.bind(inflated)
        }

        return binding.root
    }

    override fun onDestroyView() {
        // All bindings are dropped so no view references outlive the view; the next onCreateView
        // and onViewCreated create and inflate them again.
        super.onDestroyView()
        _binding = null
        _copStatusBinding = null
        _icfStatusBinding = null
        _safStatusBinding = null
        _siStatusBinding = null
        bannerAdUnitListBinding = null
        mrecAdUnitListBinding = null
        interstitialAdUnitListBinding = null
        rewardedAdUnitListBinding = null
        nativeAdUnitListBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A ViewStub can be inflated only once, so every stub is inflated here exactly once for
        // each created view, which fires the listeners registered in onCreateView.
        binding.vsCOPStatus.inflate()
        binding.vsICFStatus.inflate()
        binding.vsSAFStatus.inflate()
        binding.vsSIStatus.inflate()
        binding.vsBannerAdUnitList.inflate()
        binding.vsNativeAdUnitList.inflate()
        binding.vsMRECAdUnitList.inflate()
        binding.vsInterstitialAdUnitList.inflate()
        binding.vsRewardedAdUnitList.inflate()

        navController = findNavController()

        // The non-null cast throws if the stored value is null or is not a NetworkData.
        val arguments = arguments
        if (arguments != null) {
            if (arguments.containsKey(KEY_NETWORK_DATA)) {
                networkData = arguments.getSerializable(KEY_NETWORK_DATA) as NetworkData
            }
        }

        // Reads the current value directly so that the setupUI call at the end has ad units to
        // resolve against before the observer delivers anything.
        val testSuiteData = sharedViewModel.testSuiteLiveData.value
        adUnitsList = testSuiteData?.adUnits ?: emptyList()

        // Each emission stops the refresh spinner and looks up the network whose id matches the
        // current one. The local networkData shadows the field, so this.networkData is the field.
        // If the data is null or no id matches, the field and the UI are left as they were, but
        // adUnitsList is still replaced.
        sharedViewModel.testSuiteLiveData.observe(viewLifecycleOwner) {
            binding.srl.isRefreshing = false
            var networkData: NetworkData? = null
            if (it != null && it.networks != null) {
                networkData = it.networks.firstOrNull { nd ->
                    nd.id == this.networkData?.id
                }
            }

            adUnitsList = it?.adUnits ?: emptyList()
            if (networkData != null) {
                this.networkData = networkData
                setupUI()
            }
        }

        // Only starts the fetch; the new data reaches the screen through the observer above.
        binding.srl.setOnRefreshListener {
            sharedViewModel.fetchTestSuiteData()
        }
        // First build, from the argument data.
        setupUI()
    }

    override fun getToolBar(): BellalinToolbar {
        return binding.toolbar
    }

    private fun setupUI() {
        this.networkData?.let {
            // The adapter counts as included when getNetworkAdapterError returns null.
            adapterIncluded = NetworkSDKUtils.getNetworkAdapterError(it) == null
            sdkIncluded = NetworkSDKUtils.checkIfNetworkSDKDependencyAdded(it)
        }
        setupToolbar()
        setupIntegrationStatuses()
        setupBanners()
        setupInterstitials()
        setupRewarded()
        setupMrec()
        setupNative()
    }

    /**
     * Each per-format setup follows the same pattern: the card is shown and filled when the format
     * has at least one line item, and hidden otherwise.
     */
    private fun setupNative() {
        val adFormat = AdFormat.Native
        val lineItems = getLineItemList(adFormat)
        if (lineItems.isNotEmpty()) {
            nativeAdUnitListBinding?.let {
                it.root.isVisible = true
                setRecyclerView(it, adFormat, lineItems)
            }
        } else {
            nativeAdUnitListBinding?.root?.isVisible = false
        }
    }

    private fun setupMrec() {
        val adFormat = AdFormat.MREC
        val lineItems = getLineItemList(adFormat)
        if (lineItems.isNotEmpty()) {
            mrecAdUnitListBinding?.let {
                it.root.isVisible = true
                setRecyclerView(it, adFormat, lineItems)
            }
        } else {
            mrecAdUnitListBinding?.root?.isVisible = false
        }
    }

    private fun setupRewarded() {
        val adFormat = AdFormat.Rewarded
        val lineItems = getLineItemList(adFormat)
        if (lineItems.isNotEmpty()) {
            rewardedAdUnitListBinding?.let {
                it.root.isVisible = true
                setRecyclerView(it, adFormat, lineItems)
            }
        } else {
            rewardedAdUnitListBinding?.root?.isVisible = false
        }
    }

    private fun setupInterstitials() {
        val adFormat = AdFormat.Interstitial
        val lineItems = getLineItemList(adFormat)
        if (lineItems.isNotEmpty()) {
            interstitialAdUnitListBinding?.let {
                it.root.isVisible = true
                setRecyclerView(it, adFormat, lineItems)
            }
        } else {
            interstitialAdUnitListBinding?.root?.isVisible = false
        }
    }

    private fun setupBanners() {
        val adFormat = AdFormat.Banner
        val lineItems = getLineItemList(adFormat)
        if (lineItems.isNotEmpty()) {
            bannerAdUnitListBinding?.let {
                it.root.isVisible = true
                setRecyclerView(it, adFormat, lineItems)
            }
        } else {
            bannerAdUnitListBinding?.root?.isVisible = false
        }
    }

    /**
     * The COP and ICF rows are always labelled. The SAF and SI rows appear only when
     * integrationTypeName is exactly "SDK". With a blank or missing adapter version the SAF text
     * is the plain VALUE_ADAPTER_FOUND; with version "2.1" it becomes "SDK Adapter v2.1 Found".
     */
    private fun setupIntegrationStatuses() {
        copStatusBinding.tvStatus.setText(R.string.is_cop)
        icfStatusBinding.tvStatus.setText(R.string.is_cf)

        val isSdkIntegration = networkData?.integrationTypeName == "SDK"
        if (isSdkIntegration) {
            safStatusBinding.root.isVisible = true
            siStatusBinding.root.isVisible = true

            val adapterVersionStr = networkData?.let {
                NetworkSDKUtils.getNetworkAdapterVersion(it)
            }
            val status = if (adapterVersionStr.isNullOrBlank()) {
                VALUE_ADAPTER_FOUND
            } else {
                VALUE_ADAPTER_FOUND_V.format(adapterVersionStr)
            }
            safStatusBinding.tvStatus.text = status
            siStatusBinding.tvStatus.setText(R.string.is_si)
        } else {
            safStatusBinding.root.isVisible = false
            siStatusBinding.root.isVisible = false
        }

        // These are assigned only inside the let, so a null networkData leaves every status icon
        // unchanged.
        var error: String?
        var isSDKIncluded: Boolean
        networkData?.let {
            copStatusBinding.ivStatus.setImageResource(
                if (it.enabled) {
                    R.drawable.ic_ts_checked
                } else {
                    R.drawable.ic_ts_error
                },
            )
            icfStatusBinding.ivStatus.setImageResource(
                if (it.credentialsSetup) {
                    R.drawable.ic_ts_checked
                } else {
                    R.drawable.ic_ts_error
                },
            )
            // Calls NetworkSDKUtils again rather than reading adapterIncluded and sdkIncluded,
            // which setupUI derived from the same calls.
            error = NetworkSDKUtils.getNetworkAdapterError(it)
            isSDKIncluded = NetworkSDKUtils.checkIfNetworkSDKDependencyAdded(it)
            safStatusBinding.ivStatus.setImageResource(
                if (error == null) {
                    R.drawable.ic_ts_checked
                } else {
                    R.drawable.ic_ts_error
                },
            )
            siStatusBinding.ivStatus.setImageResource(
                if (isSDKIncluded) {
                    R.drawable.ic_ts_checked
                } else {
                    R.drawable.ic_ts_error
                },
            )

            // An adapter error dims the SI row and shows its overlay whatever the SDK check
            // returned.
            if (error != null) {
                siStatusBinding.llOverlay.visibility = View.VISIBLE
                siStatusBinding.ivStatus.alpha = 0.3f
            } else {
                siStatusBinding.llOverlay.visibility = View.GONE
                siStatusBinding.ivStatus.alpha = 1.0f
            }

            // The error text appears under the SAF row only when there is an error.
            safStatusBinding.tvStatusError.text = error
            safStatusBinding.tvStatusError.isVisible = error != null
        }
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        toolbar.title = networkData?.name ?: ""
        toolbar.showBidder = true
        toolbar.showLogo = true

        // fallback drawable resource id from the Android framework
        toolbar.logoImageView.loadFromURL(networkData?.logo, android.R.drawable.ic_menu_gallery)

        // sdkFrom is "S2S" for S2S networks, VALUE_SDK_NOT_FOUND when adapterIncluded is true, and
        // null otherwise. getSdkVersion then may replace it with the SDK version.
        val isS2S = networkData?.integrationTypeName == VALUE_S2S
        val sdkFrom = if (isS2S) {
            VALUE_S2S
        } else {
            if (adapterIncluded) {
                VALUE_SDK_NOT_FOUND
            } else {
                null
            }
        }
        val sdkVersion = getSdkVersion(isS2S, sdkFrom)
        // With no version text, the bidder label takes the first slot. Otherwise the version comes
        // first and the bidder label second. The third slot is always null.
        if (sdkVersion == null) {
            toolbar.setTypeText(getBidderTitle(networkData?.activeBidder ?: false), null, null)
        } else {
            toolbar.setTypeText(sdkVersion, getBidderTitle(networkData?.activeBidder ?: false), null)
        }
    }

    /**
     * Returns errorTitle unless the network is not S2S, the SDK is included and a non-blank SDK
     * version is found. For example, version "9.4.0" gives "v9.4.0", while a blank version gives
     * back errorTitle.
     */
    private fun getSdkVersion(isS2S: Boolean, errorTitle: String?): String? {
        var version = errorTitle
        if (!isS2S && sdkIncluded && networkData != null) {
            val versionName = networkData?.let { NetworkSDKUtils.getNetworkSDKVersion(it) }
            version = if (versionName.isNullOrBlank()) {
                errorTitle
            } else {
                "v$versionName"
            }
        }
        return version
    }

    private fun getBidderTitle(activeBidder: Boolean): String {
        return if (activeBidder) {
            VALUE_BIDDER_RT
        } else {
            VALUE_BIDDER_NON
        }
    }

    /**
     * The header row holds the format's name and the item count as text, so three line items give
     * a header with "3" followed by those three rows. The parameter shadows the fragment's binding
     * field.
     */
    private fun setRecyclerView(binding: CardviewListLayoutBinding, adFormat: AdFormat, filteredList: List<HeaderBaseData>) {
        binding.rvRTBidders.layoutManager = LinearLayoutManager(binding.rvRTBidders.context)
        val headerData: HeaderBaseData = LineItemHeaderData(
            adFormat.name,
            filteredList.size.toString(),
        )
        val listWithHeader = ArrayList<HeaderBaseData>()
        listWithHeader.add(headerData)
        listWithHeader.addAll(filteredList)
        binding.rvRTBidders.adapter = LineItemAdapter(
            listWithHeader,
            adFormat,
            ResourceUtils.getAdUnitIconsByFormat(adFormat),
            lineItemClickListener,
        )
        binding.rvRTBidders.isNestedScrollingEnabled = true
    }

    /**
     * Keeps line items whose adUnitTypeId equals the format's int value, then adds one copy per
     * associated ad unit id. A line item tied to two ids yields two entries. An id missing from
     * adUnitsList gives null ad unit data. adUnitData is assigned on the shared line item before
     * each copy, so that item is left holding the last value.
     */
    private fun getLineItemList(adFormat: AdFormat): List<HeaderBaseData> {
        val filteredList: List<LineItemData> = networkData?.lineItems?.filter { it.adUnitTypeId == adFormat.toInt() } ?: emptyList()
        val lineItemList = ArrayList<HeaderBaseData>()
        filteredList.forEach { lineItem ->
            lineItem.adUnitsAssociatedTo.forEach {
                val adUnitData = adUnitsList.firstOrNull { item -> it == item.id }
                lineItem.adUnitData = adUnitData
                lineItemList.add(lineItem.copy())
            }
        }
        return lineItemList
    }

    /**
     * Banner and MREC open the banner test screen, Interstitial and Rewarded the interstitial one,
     * and Native the native one. Any other format falls back to the banner test screen.
     */
    private val lineItemClickListener = object : OnListItemClickListener<LineItemData> {
        override fun onListItemClicked(data: LineItemData, adFormat: AdFormat) {
            navController.navigate(
                when (adFormat) {
                    AdFormat.Banner, AdFormat.MREC -> {
                        R.id.action_networkDetailFragment_to_testBannerFragment
                    }
                    AdFormat.Interstitial, AdFormat.Rewarded -> {
                        R.id.action_networkDetailFragment_to_testInterstitialFragment
                    }
                    AdFormat.Native -> {
                        R.id.action_networkDetailFragment_to_testNativeFragment
                    }
                    else -> {
                        R.id.action_networkDetailFragment_to_testBannerFragment
                    }
                },
                getExtras(data, adFormat),
            )
        }
    }

    /**
     * The line item key belongs to LineItemDetailFragment. The ad unit value may be null when
     * getLineItemList could not resolve the id.
     */
    private fun getExtras(data: LineItemData, adFormat: AdFormat): Bundle {
        val result = Bundle()
        result.putSerializable(KEY_FORMAT, adFormat)
        result.putSerializable(KEY_ADUNIT_DATA, data.adUnitData)
        result.putSerializable(LineItemDetailFragment.KEY_LINEITEM_DATA, data)
        return result
    }
}
