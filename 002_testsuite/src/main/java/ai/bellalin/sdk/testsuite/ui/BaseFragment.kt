/*
 * Base for the test suite screens: it supplies the activity-scoped view model, hooks the
 * subclass's toolbar back button to the activity's back handling, and passes data observers on to
 * that model's interactor.
 */
package ai.bellalin.sdk.testsuite.ui

import ai.bellalin.prime.DataObserver
import ai.bellalin.sdk.testsuite.ui.views.BellalinToolbar
import ai.bellalin.sdk.testsuite.viewmodel.SdkTestSuiteViewModel
import ai.bellalin.sdk.testsuite.viewmodel.TestSuiteViewModelFactory
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

abstract class BaseFragment : Fragment() {
    /**
     * Scoped to the activity, so every fragment in that activity gets the same instance. The first
     * access needs the fragment to be attached.
     */
    val sharedViewModel: SdkTestSuiteViewModel by lazy {
        ViewModelProvider(requireActivity(), TestSuiteViewModelFactory())[SdkTestSuiteViewModel::class.java]
    }

    private fun navigateBack() {
        requireActivity().onBackPressed()
    }

    abstract fun getToolBar(): BellalinToolbar?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getToolBar()?.setOnBackPress {
            navigateBack()
        }
    }

    /**
     * Does nothing while the interactor is null.
     */
    fun registerDataObservers(dataObserver: DataObserver) { sharedViewModel.interactor?.addDataObserver(dataObserver) }

    fun unregisterDataObservers(dataObserver: DataObserver) { sharedViewModel.interactor?.removeDataObserver(dataObserver) }
}
