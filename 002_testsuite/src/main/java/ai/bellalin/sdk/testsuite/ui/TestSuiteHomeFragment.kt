/*
 * Renders the test suite home screen as three cards (networks, ad units, extras), each built from
 * a header stub and a card stub, and keeps them in sync with the shared view model's test suite
 * data and error streams. onCreateView inflates the main layout and registers inflate listeners
 * that capture each stub's binding. onViewCreated then inflates the stubs, draws the current data
 * and subscribes to both streams. The stubs must be inflated before anything reads the
 * sub-bindings, because their getters throw while the backing fields are null. Pull-to-refresh
 * asks the view model to fetch again, and both observers stop the refresh indicator when a result
 * arrives.
 */
package ai.bellalin.sdk.testsuite.ui

import ai.bellalin.sdk.BellalinWrap
import ai.bellalin.sdk.testsuite.R
import ai.bellalin.sdk.testsuite.data.NetworkData
import ai.bellalin.sdk.testsuite.data.TestSuiteData
import ai.bellalin.sdk.testsuite.databinding.ContentTsHomeCardBinding
import ai.bellalin.sdk.testsuite.databinding.ContentTsHomeHeaderBinding
import ai.bellalin.sdk.testsuite.databinding.FragmentTestSuiteHomeConstraintBinding
import ai.bellalin.sdk.testsuite.ui.views.BellalinToolbar
import ai.bellalin.sdk.testsuite.util.NetworkSDKUtils

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

class TestSuiteHomeFragment : BaseFragment() {

    /**
     * Backing field for the main layout, set in onCreateView and cleared in onDestroyView.
     */
    private var _binding: FragmentTestSuiteHomeConstraintBinding? = null
    /**
     * Stub bindings stay null after the main layout is inflated and are only filled by the inflate
     * listeners once onViewCreated inflates each stub.
     */
    private var _networkHeaderBinding: ContentTsHomeHeaderBinding? = null
    private var _networkCardBinding: ContentTsHomeCardBinding? = null

    private var _adUnitHeaderBinding: ContentTsHomeHeaderBinding? = null
    private var _adUnitCardBinding: ContentTsHomeCardBinding? = null

    private var _extrasHeaderBinding: ContentTsHomeHeaderBinding? = null
    private var _extrasCardBinding: ContentTsHomeCardBinding? = null

    /**
     * This property is only valid between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Like binding, these non-null getters work only from stub inflation in onViewCreated until
     * onDestroyView, and throw NullPointerException outside that window.
     */
    private val networkHeaderBinding get() = _networkHeaderBinding!!
    private val networkCardBinding get() = _networkCardBinding!!
    private val adUnitHeaderBinding get() = _adUnitHeaderBinding!!
    private val adUnitCardBinding get() = _adUnitCardBinding!!
    private val extrasHeaderBinding get() = _extrasHeaderBinding!!
    private val extrasCardBinding get() = _extrasCardBinding!!

    /**
     * Assigned in onViewCreated and used by the three review-button click listeners.
     */
    lateinit var navController: NavController
    /**
     * A null error does nothing. Otherwise the network header switches to the setup title, the
     * network card shows the message, and the ad unit card is hidden until a later updateUI call
     * with non-null data runs showAdUnitsCard.
     */
    private fun updateErrorUI(error: String?) {
        error?.let {
            // Update UI with error
            networkHeaderBinding.tvHeader.setText(R.string.test_suite_setup)
            setDeviceError(it)
            hideAdUnitsCard()
        }
    }


    /**
     * Uses the same red styling as showNetworkError, but the description is the raw message rather
     * than a count. Title and button are made visible again because setNoNetworks may have hidden
     * them.
     */
    private fun setDeviceError(errorMessage: String) {
        networkHeaderBinding.ivStatus.visibility = View.VISIBLE

        networkCardBinding.tvTitle.visibility = View.VISIBLE
        networkCardBinding.btnReview.visibility = View.VISIBLE
        networkCardBinding.tvDescription.gravity = Gravity.START

        networkHeaderBinding.ivStatus.setImageResource(R.drawable.ic_ts_error)
        networkCardBinding.ivStatusBanner.setImageResource(R.drawable.ic_ts_error_state)
        networkCardBinding.tvTitle.setText(R.string.network_failure)
        networkCardBinding.tvDescription.text = errorMessage
        networkCardBinding.btnReview.setText(R.string.review_issues)
        networkCardBinding.btnReview.setBackgroundResource(R.drawable.tv_background_square_border_error)
        networkCardBinding.btnReview.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.white
            )
        )

        binding.lineNetwork.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.dust_red_light
            )
        )

        binding.cvNetwork.setCardBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.dust_red
            )
        )
    }

    /**
     * The extras card has no data-driven state: it always gets a hidden status icon, neutral
     * colours and fixed texts, and is drawn once from onViewCreated.
     */
    private fun setExtrasData() {
        extrasHeaderBinding.ivStatus.visibility = View.INVISIBLE
        binding.lineExtras.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.main_bg
            )
        )
        binding.cvExtras.setCardBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.white
            )
        )
        extrasCardBinding.ivStatusBanner.setImageResource(R.drawable.ic_ts_extras)
        extrasCardBinding.tvTitle.setText(R.string.user_extras_title)
        extrasCardBinding.tvDescription.setText(R.string.user_extras_description)
        extrasCardBinding.btnReview.setText(R.string.review)
    }

    /**
     * Null data gives the empty state for both cards. Non-null data resets the network header
     * text, which updateErrorUI may have changed, and re-shows the ad unit card that the error
     * path hides. With null data, setNoContents leaves cvAdUnit's visibility as it was.
     */
    private fun updateUI(testSuiteData: TestSuiteData?) {

        testSuiteData?.let { data ->
            // Update UI with testSuiteData
            networkHeaderBinding.tvHeader.setText(R.string.network_list_title)

            if (data.networks.isNotEmpty()) {
                setNetworksData(data.networks)
            } else {
                setNoNetworks()
            }

            showAdUnitsCard()
            // Only the emptiness of adUnits is checked. This card never shows its contents or a
            // count.
            if (data.adUnits.isNotEmpty()) {
                setAdUnitsData()
            } else {
                setNoAdUnits()
            }
        } ?: kotlin.run {
            setNoContents()
        }
    }

    /**
     * Puts back the title and button visibility and left gravity that setNoAdUnits changes, so
     * switching from empty to filled draws correctly.
     */
    private fun setAdUnitsData() {
        adUnitHeaderBinding.ivStatus.visibility = View.INVISIBLE
        adUnitCardBinding.tvTitle.visibility = View.VISIBLE
        adUnitCardBinding.btnReview.visibility = View.VISIBLE
        adUnitCardBinding.tvDescription.gravity = Gravity.START

        binding.lineAdUnit.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.main_bg
            )
        )
        binding.cvAdUnit.setCardBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.white
            )
        )
        adUnitCardBinding.ivStatusBanner.setImageResource(R.drawable.ic_ts_ad_units)
        adUnitCardBinding.tvTitle.setText(R.string.ad_units_title)
        adUnitCardBinding.tvDescription.setText(R.string.ad_units_description)
        adUnitCardBinding.btnReview.setText(R.string.review)

    }


    /**
     * Restores the status icon, title, button and gravity that setNoNetworks hides or centres,
     * then picks success or error styling from the failure count.
     */
    private fun setNetworksData(networkList: List<NetworkData>) {
        networkHeaderBinding.ivStatus.visibility = View.VISIBLE
        networkCardBinding.tvTitle.visibility = View.VISIBLE
        networkCardBinding.btnReview.visibility = View.VISIBLE
        networkCardBinding.tvDescription.gravity = Gravity.START

        // Any count above zero takes the error branch. For example, 2 out of 5 networks calls
        // showNetworkError(2, list), and 0 calls showNetworkSuccess.
        val failedNetworks = NetworkSDKUtils.getNetworkErrorCount(networkList)
        if (failedNetworks > 0) {
            showNetworkError(failedNetworks, networkList)
        } else {
            showNetworkSuccess()
        }
    }

    /**
     * Resets the button background and text colour as well as the texts, because an earlier error
     * render leaves the red border and white text in place.
     */
    private fun showNetworkSuccess() {
        networkHeaderBinding.ivStatus.setImageResource(R.drawable.ic_ts_checked)
        networkCardBinding.ivStatusBanner.setImageResource(R.drawable.ic_ts_celebrate)
        networkCardBinding.tvTitle.setText(R.string.network_success)
        networkCardBinding.tvDescription.setText(R.string.network_success_description)
        networkCardBinding.btnReview.setText(R.string.review)
        networkCardBinding.btnReview.setBackgroundResource(R.drawable.tv_background_square_border)
        networkCardBinding.btnReview.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.text_header
            )
        )
        binding.lineNetwork.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.polar_green
            )
        )

        binding.cvNetwork.setCardBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.polar_green_light
            )
        )
    }

    /**
     * Fills network_failure_description with the failed count and then the total. For example, 2
     * failures among 5 networks formats with (2, 5).
     */
    private fun showNetworkError(failedNetworks: Int, networkList: List<NetworkData>) {
        networkHeaderBinding.ivStatus.setImageResource(R.drawable.ic_ts_error)
        networkCardBinding.ivStatusBanner.setImageResource(R.drawable.ic_ts_error_state)
        networkCardBinding.tvTitle.setText(R.string.network_failure)
        networkCardBinding.tvDescription.text = getString(
            R.string.network_failure_description,
            failedNetworks,
            networkList.size
        )
        networkCardBinding.btnReview.setText(R.string.review_issues)
        networkCardBinding.btnReview.setBackgroundResource(R.drawable.tv_background_square_border_error)
        networkCardBinding.btnReview.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.white
            )
        )

        binding.lineNetwork.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.dust_red_light
            )
        )
        binding.cvNetwork.setCardBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.dust_red
            )
        )
    }

    /**
     * Used only when the view model has no test suite data at all.
     */
    private fun setNoContents() {
        setNoNetworks()
        setNoAdUnits()
    }

    /**
     * The title is INVISIBLE, so it keeps its space, while the button is GONE, so the empty card
     * offers no navigation. The line and card colours go back to neutral to clear any earlier red
     * or green.
     */
    private fun setNoNetworks() {
        networkHeaderBinding.ivStatus.visibility = View.INVISIBLE
        networkCardBinding.ivStatusBanner.setImageResource(R.drawable.ic_ts_empty_state)
        networkCardBinding.tvTitle.visibility = View.INVISIBLE
        networkCardBinding.tvDescription.gravity = Gravity.CENTER_HORIZONTAL
        networkCardBinding.tvDescription.setText(R.string.network_empty_description)
        networkCardBinding.btnReview.visibility = View.GONE
        binding.lineNetwork.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.main_bg
            )
        )
        binding.cvNetwork.setCardBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.white
            )
        )
    }

    /**
     * Mirrors setNoNetworks for the ad unit card but leaves cvAdUnit's visibility unchanged.
     */
    private fun setNoAdUnits() {
        adUnitHeaderBinding.ivStatus.visibility = View.INVISIBLE
        adUnitCardBinding.tvTitle.visibility = View.INVISIBLE
        adUnitCardBinding.btnReview.visibility = View.GONE
        adUnitCardBinding.tvDescription.gravity = Gravity.CENTER_HORIZONTAL
        binding.lineAdUnit.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.main_bg
            )
        )
        binding.cvAdUnit.setCardBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.white
            )
        )
        adUnitCardBinding.ivStatusBanner.setImageResource(R.drawable.ic_ts_empty_state)
        adUnitCardBinding.tvDescription.setText(R.string.adunit_empty_description)
    }

    private fun hideAdUnitsCard() {
        binding.cvAdUnit.visibility = View.GONE
    }

    private fun showAdUnitsCard() {
        binding.cvAdUnit.visibility = View.VISIBLE
    }

    /**
     * The inflate listeners are registered here, before onViewCreated calls inflate(). ViewStub
     * calls its listener during inflate(), so each sub-binding is set by the time inflate()
     * returns.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTestSuiteHomeConstraintBinding.inflate(inflater, container, false)
        binding.vsNetworkHeader.setOnInflateListener { _, inflated ->
            _networkHeaderBinding = ContentTsHomeHeaderBinding.bind(inflated)
        }
        binding.vsNetworkCard.setOnInflateListener { _, inflated ->
            _networkCardBinding = ContentTsHomeCardBinding.bind(inflated)
        }
        binding.vsAdUnitHeader.setOnInflateListener { _, inflated ->
            _adUnitHeaderBinding = ContentTsHomeHeaderBinding.bind(inflated)
        }
        binding.vsAdUnitCard.setOnInflateListener { _, inflated ->
            _adUnitCardBinding = ContentTsHomeCardBinding.bind(inflated)
        }
        binding.vsExtrasHeader.setOnInflateListener { _, inflated ->
            _extrasHeaderBinding = ContentTsHomeHeaderBinding.bind(inflated)
        }
        binding.vsExtrasCard.setOnInflateListener { _, inflated ->
            _extrasCardBinding = ContentTsHomeCardBinding.bind(inflated)
        }

        return binding.root
    }

    /**
     * Every binding is dropped so no views are held after the view is destroyed. The LiveData
     * observers are tied to viewLifecycleOwner, so they stop with the view as well.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _networkHeaderBinding = null
        _networkCardBinding = null
        _adUnitCardBinding = null
        _adUnitHeaderBinding = null
        _extrasHeaderBinding = null
        _extrasCardBinding = null
    }

    /**
     * Steps run in order: stubs, first render, observers, static texts, listeners. Each later step
     * relies on the sub-bindings created by the first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()

        // Each ViewStub can be inflated only once. This works on every view creation because
        // onCreateView inflates a new layout, which has new stubs.
        binding.vsNetworkHeader.inflate()
        binding.vsNetworkCard.inflate()
        binding.vsAdUnitHeader.inflate()
        binding.vsAdUnitCard.inflate()
        binding.vsExtrasHeader.inflate()
        binding.vsExtrasCard.inflate()

        // Draws whatever value is already held so the cards are filled without waiting. The
        // observer can deliver the same value again once the view is active, which only repeats an
        // identical render.
        updateUI(sharedViewModel.testSuiteLiveData.value)

        // Any emission, including null, ends a pull-to-refresh in progress before the cards are
        // redrawn.
        sharedViewModel.testSuiteLiveData.observe(viewLifecycleOwner) { testSuiteData: TestSuiteData? ->
            binding.srl.isRefreshing = false
            updateUI(testSuiteData)
        }
        // Errors take a separate path that only changes the network card and hides the ad unit
        // card.
        sharedViewModel.errorLiveData.observe(viewLifecycleOwner) { error: String? ->
            binding.srl.isRefreshing = false
            updateErrorUI(error)
        }


        // Static header texts. updateUI sets the network header again, and updateErrorUI replaces
        // it with the setup title.
        networkHeaderBinding.tvHeader.setText(R.string.network_list_title)
        adUnitHeaderBinding.tvHeader.setText(R.string.ad_units)
        extrasHeaderBinding.tvHeader.setText(R.string.user_extras)

        setExtrasData()
        // The bellalin_sdk_version string is expected to hold one placeholder for the value from
        // BellalinWrap.getSDKVersion().
        binding.tvSdkVersion.text = String.format(getString(R.string.bellalin_sdk_version), BellalinWrap.getSDKVersion())

        // Fetching only starts the request. Results come back through the two observers above,
        // which also stop the indicator.
        binding.srl.setOnRefreshListener {
            sharedViewModel.fetchTestSuiteData()
        }

        // Each review button opens its own detail screen. The network and ad unit buttons are GONE
        // in their empty states, so they can be tapped only when data exists.
        networkCardBinding.btnReview.setOnClickListener {
            navController.navigate(R.id.action_testSuiteHomeFragment_to_networkListFragment)
        }

        adUnitCardBinding.btnReview.setOnClickListener {
            navController.navigate(R.id.action_testSuiteHomeFragment_to_adUnitListFragment)
        }

        extrasCardBinding.btnReview.setOnClickListener {
            navController.navigate(R.id.action_testSuiteHomeFragment_to_userDataFragment)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Reads the main binding, so the toolbar can be taken only while the view exists.
     */
    override fun getToolBar(): BellalinToolbar = binding.toolbar
}
