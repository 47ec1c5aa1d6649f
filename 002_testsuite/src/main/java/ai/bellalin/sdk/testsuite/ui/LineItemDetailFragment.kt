/*
 * Shows the ad units tied to one line item and opens a test screen for the one tapped.
 * onViewCreated reads the format, line item and network from the arguments and fills the toolbar.
 * It then inflates a view stub whose listener binds the list layout, and only after that builds
 * the list. A tap looks the ad unit id up in the shared test suite data and navigates to a screen
 * picked by ad format, passing format, ad unit and line item in a bundle.
 */
package ai.bellalin.sdk.testsuite.ui

import ai.bellalin.sdk.testsuite.R
import ai.bellalin.sdk.testsuite.data.AdFormat
import ai.bellalin.sdk.testsuite.data.AdUnitData
import ai.bellalin.sdk.testsuite.data.LineItemData
import ai.bellalin.sdk.testsuite.data.NetworkData
import ai.bellalin.sdk.testsuite.databinding.CardviewListLayoutBinding
import ai.bellalin.sdk.testsuite.databinding.FragmentLineitemDetailConstraintBinding
import ai.bellalin.sdk.testsuite.ui.adapter.AdUnitLineItemAdapter
import ai.bellalin.sdk.testsuite.ui.views.BellalinToolbar
import ai.bellalin.sdk.testsuite.util.OnListItemClickListener
import ai.bellalin.sdk.testsuite.util.ResourceUtils
import ai.bellalin.sdk.testsuite.util.loadFromURL
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

class LineItemDetailFragment : BaseFragment() {
    companion object {
        const val KEY_LINEITEM_DATA = "lineitem_data"
    }

    var networkData: NetworkData? = null
    var lineItemData: LineItemData? = null
    private var format: AdFormat = AdFormat.INVALID
    private var _binding: FragmentLineitemDetailConstraintBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Set by the view stub's inflate listener; stays null until the stub is inflated.
     */
    private var adUnitListBinding: CardviewListLayoutBinding? = null
    lateinit var navController: NavController

    private fun setRecyclerView(binding: CardviewListLayoutBinding, adFormat: AdFormat,
                                filteredList: List<String>) = binding.run {
        rvRTBidders.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = AdUnitLineItemAdapter(filteredList, adFormat,
                ResourceUtils.getAdUnitIconsByFormat(adFormat), lineItemClickListener)
            isNestedScrollingEnabled = true
        }
    }

    private val lineItemClickListener = object : OnListItemClickListener<String> {
        override fun onListItemClicked(data: String, adFormat: AdFormat) {
            // Banner and MREC open the banner test, Native opens the native test, and Rewarded and
            // Interstitial open the interstitial test. Any other format, such as INVALID, also
            // falls back to the banner test.
            val navId = when(adFormat) {
                AdFormat.Banner,
                AdFormat.MREC,
                -> R.id.action_lineItemDetailFragment_to_testBannerFragment
                AdFormat.Native -> R.id.action_lineItemDetailFragment_to_testNativeFragment
                AdFormat.Rewarded,
                AdFormat.Interstitial,
                -> R.id.action_lineItemDetailFragment_to_testInterstitialFragment
                else -> R.id.action_lineItemDetailFragment_to_testBannerFragment
            }
            // The clicked item is an ad unit id. With no cached data or no matching id this is
            // null, and the bundle gets no ad unit entry.
            val adUnitData = sharedViewModel.testSuiteLiveData.value?.adUnits?.firstOrNull { it.id == data }
            navController.navigate(navId, getExtras(adUnitData, adFormat))
        }
    }

    private fun getExtras(adUnitData: AdUnitData?, adFormat: AdFormat) =
        Bundle().apply {
            putSerializable("format", adFormat)
            adUnitData?.let { putSerializable("adunit_data", it) }
            putSerializable(KEY_LINEITEM_DATA, lineItemData)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentLineitemDetailConstraintBinding.inflate(inflater, container, false).apply {
            // ViewStub calls this listener during inflate(), so the list binding exists by the
            // time onViewCreated reaches setRecyclerView.
            vsAdUnitList.setOnInflateListener { _, view -> adUnitListBinding = CardviewListLayoutBinding.bind(view) }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun getToolBar(): BellalinToolbar {
        return binding.toolbar
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // A missing format becomes INVALID, which the toolbar then shows by name.
        format = (args?.getSerializable("format") ?: AdFormat.INVALID) as AdFormat
        lineItemData = (args?.getSerializable(KEY_LINEITEM_DATA) as LineItemData)
        networkData = (arguments?.getSerializable("network_data") as NetworkData)
        binding.apply {
            toolbar.run {
                title = lineItemData?.name ?: ""
                showBidder = true
                showLogo = true
                logoImageView.loadFromURL(networkData?.logo, android.R.drawable.ic_menu_gallery)
                setTypeText(format.name, lineItemData?.contentType, lineItemData?.id)
            }
            // The pull-to-refresh gesture is disabled. This screen does not observe the shared
            // data; it reads it only on a tap.
            srl.isEnabled = false
            vsAdUnitList.inflate()
        }
        navController = findNavController()
        // No line item, or no associated ad units, gives an empty list.
        val adUnitsList = lineItemData?.adUnitsAssociatedTo ?: listOf()
        adUnitListBinding?.run {
            setRecyclerView(this, format, adUnitsList)
        }
    }
}
