/*
 * Shows user data from a view model in a data-bound layout and in pop-up dialogs. onCreateView
 * inflates the layout, gets the view model, and hands it and the fragment to the binding so the
 * layout can reach expandExtras and expandConsent. It then asks the view model to load its data.
 * Each expand method inflates its own item binding, attached to the same view model, inside an
 * AlertDialog.
 */
package ai.bellalin.sdk.testsuite.ui

import ai.bellalin.sdk.testsuite.R
import ai.bellalin.sdk.testsuite.databinding.FragmentUserDataBinding
import ai.bellalin.sdk.testsuite.databinding.UserdataItemExpandedViewBinding
import ai.bellalin.sdk.testsuite.ui.views.BellalinToolbar
import ai.bellalin.sdk.testsuite.viewmodel.UserDataViewModel

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

class UserDataFragment : BaseFragment() {

    private var _binding: FragmentUserDataBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, because the backing field is
     * null then.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: UserDataViewModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_data, container, false)
        // The view model is scoped to the fragment, not to its view, so the same instance survives
        // the view being destroyed and recreated.
        viewModel = ViewModelProvider(this)[UserDataViewModel::class.java]
        binding.viewModel = viewModel
        binding.fragment = this
        // Without a lifecycle owner, LiveData expressions in the layout would not update. The
        // view's owner ends their observation with the view.
        binding.lifecycleOwner = viewLifecycleOwner
        // Runs on every view creation, including each time the view is recreated.
        viewModel.populateData()
       return binding.root
    }

    fun expandExtras() {
        val dataBinding = UserdataItemExpandedViewBinding.inflate(LayoutInflater.from(requireContext()))
        dataBinding.viewModel = viewModel
        dataBinding.lifecycleOwner = this

        val dialogBuilder = AlertDialog.Builder(requireActivity())
            .setTitle("Other Extras")
            .setView(dataBinding.root)
            .setNegativeButton("OK") { dialog, which -> }
        dialogBuilder.show()

    }

    fun expandConsent() {
        val dataBinding = UserdataItemExpandedViewBinding.inflate(LayoutInflater.from(requireContext()))
        dataBinding.viewModel = viewModel
        dataBinding.lifecycleOwner = this

        val dialogBuilder = AlertDialog.Builder(requireActivity())
            .setTitle("CONSENT")
            .setView(dataBinding.root)
        // Unlike expandExtras, this writes the consent text straight into the shared layout's
        // extras field.
        dataBinding.tvUserExtras.text = viewModel.getConsentData()
        dialogBuilder.setNegativeButton("OK") { dialog, which -> }
        dialogBuilder.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding keeps the fragment from holding on to the destroyed view
        // hierarchy.
        _binding = null
    }

    /**
     * Valid only while the view exists, because it reads through binding.
     */
    override fun getToolBar(): BellalinToolbar = binding.toolbar
}
