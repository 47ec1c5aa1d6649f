/*
 * Shows the test suite's ad units in five cards, one per ad format, each a list with a header row
 * followed by the matching units. onCreateView hooks each ViewStub so its card binding is stored
 * on inflation. onViewCreated then inflates the stubs and redraws every card on each emission of
 * the shared view model's data. Pull-to-refresh asks the view model to fetch again. Tapping a unit
 * opens a test screen chosen by its format.
 */
package ai.bellalin.sdk.testsuite.ui

import ai.bellalin.sdk.testsuite.R
import ai.bellalin.sdk.testsuite.data.AdFormat
import ai.bellalin.sdk.testsuite.data.AdUnitBaseData
import ai.bellalin.sdk.testsuite.data.AdUnitData
import ai.bellalin.sdk.testsuite.data.AdUnitHeaderData
import ai.bellalin.sdk.testsuite.data.TestSuiteData
import ai.bellalin.sdk.testsuite.databinding.CardviewListLayoutBinding
import ai.bellalin.sdk.testsuite.databinding.FragmentAdunitListBinding
import ai.bellalin.sdk.testsuite.ui.adapter.AdUnitAdapter
import ai.bellalin.sdk.testsuite.ui.views.BellalinToolbar
import ai.bellalin.sdk.testsuite.util.OnListItemClickListener
import ai.bellalin.sdk.testsuite.util.ResourceUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

class AdUnitListFragment: BaseFragment() {

    /* Lazy Initializers */
    lateinit var navController: NavController

    /* Private variables */
    private var _binding: FragmentAdunitListBinding? = null
    /**
     * Each card binding is null until its ViewStub inflates and again after onDestroyView; setUI
     * skips any that are null.
     */
    private var bannerAdUnitListBinding: CardviewListLayoutBinding? = null
    private var interstitialAdUnitListBinding: CardviewListLayoutBinding? = null
    private var rewardedAdUnitListBinding: CardviewListLayoutBinding? = null
    private var nativeAdUnitListBinding: CardviewListLayoutBinding? = null
    private var mrecAdUnitListBinding: CardviewListLayoutBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * Packs the tapped unit and its format as Serializable values under the keys "format" and
     * "adunit_data".
     */
    private fun getExtras(data: AdUnitData, adFormat: AdFormat): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("format", adFormat)
        bundle.putSerializable("adunit_data", data)
        return bundle
    }

    private fun setUI(data: TestSuiteData?) {
        bannerAdUnitListBinding?.let { setRecyclerView(it, AdFormat.Banner, data) }
        interstitialAdUnitListBinding?.let { setRecyclerView(it, AdFormat.Interstitial, data) }
        rewardedAdUnitListBinding?.let { setRecyclerView(it, AdFormat.Rewarded, data) }
        nativeAdUnitListBinding?.let { setRecyclerView(it, AdFormat.Native, data) }
        mrecAdUnitListBinding?.let { setRecyclerView(it, AdFormat.MREC, data) }
    }

    private fun setRecyclerView(
        cardViewListLayoutBinding: CardviewListLayoutBinding,
        adFormat: AdFormat,
        data: TestSuiteData?
    ) {
        with(cardViewListLayoutBinding) {
            rvRTBidders.run {
                layoutManager = LinearLayoutManager(context)
                val adUnits = data?.adUnits ?: emptyList()
                // Keeps only units whose typeId equals this format's integer code. For example,
                // five units with two matching Banner give [header("Banner", "2"), unit, unit].
                // With null data the card still shows a header with the count "0".
                val allAdUnitsData = adUnits.filter { it.typeId == adFormat.toInt() }
                val headerData = AdUnitHeaderData(adFormat.name, "${allAdUnitsData.size}")
                val finalAdUnitList: MutableList<AdUnitBaseData> = mutableListOf(headerData)
                finalAdUnitList.addAll(allAdUnitsData)
                adapter = AdUnitAdapter(
                    finalAdUnitList,
                    adUnitItemClickListener,
                    adFormat,
                    ResourceUtils.getAdUnitIconsByFormat(adFormat)
                )
                isNestedScrollingEnabled = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAdunitListBinding.inflate(inflater, container, false)

        // These listeners must be set before onViewCreated calls inflate(); otherwise the card
        // bindings stay null and setUI draws nothing.
        binding.vsBannerAdUnitList.setOnInflateListener { _, view ->
            bannerAdUnitListBinding = CardviewListLayoutBinding.bind(view)
        }
        binding.vsInterstitialAdUnitList.setOnInflateListener { _, view ->
            interstitialAdUnitListBinding = CardviewListLayoutBinding.bind(view)
        }
        binding.vsRewardedAdUnitList.setOnInflateListener { _, view ->
            rewardedAdUnitListBinding = CardviewListLayoutBinding.bind(view)
        }
        binding.vsNativeAdUnitList.setOnInflateListener { _, view ->
            nativeAdUnitListBinding = CardviewListLayoutBinding.bind(view)
        }
        binding.vsMRECAdUnitList.setOnInflateListener { _, view ->
            mrecAdUnitListBinding = CardviewListLayoutBinding.bind(view)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing every binding drops references to the destroyed view hierarchy; the next
        // onCreateView builds a new one.
        _binding = null
        bannerAdUnitListBinding = null
        mrecAdUnitListBinding = null
        interstitialAdUnitListBinding = null
        rewardedAdUnitListBinding = null
        nativeAdUnitListBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflating fires the listeners registered in onCreateView, so all five card bindings
        // exist before setUI runs below.
        binding.vsBannerAdUnitList.inflate()
        binding.vsInterstitialAdUnitList.inflate()
        binding.vsRewardedAdUnitList.inflate()
        binding.vsNativeAdUnitList.inflate()
        binding.vsMRECAdUnitList.inflate()

        binding.toolbar.title = "Ad Units"

        navController = findNavController()

        // Observed with viewLifecycleOwner so updates stop once the view is destroyed; each
        // emission also ends the refresh spinner.
        sharedViewModel.testSuiteLiveData
            .observe(viewLifecycleOwner) {
                binding.srl.isRefreshing = false
                setUI(it)
            }

        binding.srl.setOnRefreshListener {
            // This only starts a fetch; the result comes back through the observer above, which
            // hides the spinner.
            sharedViewModel.fetchTestSuiteData()
        }

        // Invoking manually to update the UI if live data would not emit any event
        setUI(sharedViewModel.testSuiteLiveData.value)
    }

    override fun getToolBar(): BellalinToolbar? {
        return binding.toolbar
    }

    /**
     * One listener instance is shared by all five adapters; the format passed in picks the
     * destination.
     */
    private val adUnitItemClickListener = object : OnListItemClickListener<AdUnitData> {

        override fun onListItemClicked(data: AdUnitData, adFormat: AdFormat) {
            // Banner and MREC share the banner test screen, and Interstitial and Rewarded share
            // the interstitial one; any other format yields null and the tap is ignored.
            val actionId: Int? = when (adFormat) {
                AdFormat.Banner -> R.id.action_adUnitListFragment_to_testBannerFragment
                AdFormat.MREC -> R.id.action_adUnitListFragment_to_testBannerFragment
                AdFormat.Interstitial -> R.id.action_adUnitListFragment_to_testInterstitialFragment
                AdFormat.Rewarded -> R.id.action_adUnitListFragment_to_testInterstitialFragment
                AdFormat.Native -> R.id.action_adUnitListFragment_to_testNativeFragment
                else -> null
            }
            if (actionId != null)
                // navController is assigned in onViewCreated before setUI first creates the
                // adapters, so it is set by the time an item can be tapped.
                navController.navigate(actionId, getExtras(data, adFormat))
        }
    }
}
