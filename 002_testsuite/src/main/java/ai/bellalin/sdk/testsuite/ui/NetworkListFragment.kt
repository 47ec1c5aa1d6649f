/*
 * Lists the networks from the shared test suite data in two lists, real-time bidders and
 * non-bidders, split by each network's activeBidder flag. Each list starts with a header holding
 * its name and count. The screen redraws whenever the shared live data changes, and a
 * pull-to-refresh asks the view model to fetch again. Tapping a network opens its detail screen
 * with the network in the arguments.
 */
package ai.bellalin.sdk.testsuite.ui

import ai.bellalin.sdk.testsuite.R
import ai.bellalin.sdk.testsuite.data.AdFormat
import ai.bellalin.sdk.testsuite.data.NetworkBaseData
import ai.bellalin.sdk.testsuite.data.NetworkData
import ai.bellalin.sdk.testsuite.data.NetworkHeaderData
import ai.bellalin.sdk.testsuite.data.TestSuiteData
import ai.bellalin.sdk.testsuite.databinding.FragmentNetworkListConstraintBinding
import ai.bellalin.sdk.testsuite.ui.adapter.NetworkAdapter
import ai.bellalin.sdk.testsuite.ui.views.BellalinToolbar
import ai.bellalin.sdk.testsuite.util.OnListItemClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

class NetworkListFragment : BaseFragment() {
    companion object {
        const val RT_BIDDERS = "Real-Time Bidders"
        const val NON_BIDDERS = "Non-Bidders"
    }
    private var _binding: FragmentNetworkListConstraintBinding? = null
    private val binding get() = _binding!!
    lateinit var navController: NavController

    private fun setupUI(testSuiteData: TestSuiteData?) {
        val rtBiddersList = getData(true, testSuiteData)
        val nonBiddersList = getData(false, testSuiteData)
        // The count is the number of networks after filtering, as text; three bidders give "3".
        val rtBiddersHeader = NetworkHeaderData(RT_BIDDERS, rtBiddersList.size.toString())
        val nonBiddersHeader = NetworkHeaderData(NON_BIDDERS, nonBiddersList.size.toString())
        // The header goes first, so three bidders make a four-item list: the header, then the
        // networks in their original order.
        val rtBidList = mutableListOf<NetworkBaseData>(rtBiddersHeader).apply { addAll(rtBiddersList) }
        val nonBidList = mutableListOf<NetworkBaseData>(nonBiddersHeader).apply { addAll(nonBiddersList) }
        binding.rvRTBidders.apply {
            layoutManager = LinearLayoutManager(context)
            // Each call builds fresh adapters, replacing what the previous render showed.
            adapter = NetworkAdapter(rtBidList, networkItemClickListener)
            isNestedScrollingEnabled = true
        }
        binding.rvNonBidders.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = NetworkAdapter(nonBidList, networkItemClickListener)
            isNestedScrollingEnabled = true
        }
    }

    /**
     * The format argument is ignored; only the network is passed on, under the key network_data.
     */
    private val networkItemClickListener = object : OnListItemClickListener<NetworkData> {
        override fun onListItemClicked(data: NetworkData, adFormat: AdFormat) {
            val extras = Bundle().apply {
                putSerializable("network_data", data)
            }
            navController.navigate(R.id.action_networkListFragment_to_networkDetailFragment, extras)
        }
    }

    /**
     * Null data yields an empty list rather than null.
     */
    private fun getData(isRTBidder: Boolean, testSuiteData: TestSuiteData?): List<NetworkData> {
        val networkList = mutableListOf<NetworkData>()
        testSuiteData?.run {
            if (networks.isNotEmpty()) {
                networkList.addAll(networks.filter { it.activeBidder == isRTBidder })
            }
        }
        return networkList
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentNetworkListConstraintBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun getToolBar(): BellalinToolbar? {
        return binding.toolbar
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // Bound to the view lifecycle, so the callback stops once onDestroyView clears the
        // binding.
        sharedViewModel.testSuiteLiveData.observe(viewLifecycleOwner) {
            // Any delivered value ends the spinner that a swipe may have started.
            binding.srl.isRefreshing = false
            setupUI(it)
        }
        binding.srl.setOnRefreshListener {
            sharedViewModel.fetchTestSuiteData()
        }
        // Renders the cached value right away. Before any data arrives, both lists show only their
        // header with a count of 0.
        setupUI(sharedViewModel.testSuiteLiveData.value)
    }
}
