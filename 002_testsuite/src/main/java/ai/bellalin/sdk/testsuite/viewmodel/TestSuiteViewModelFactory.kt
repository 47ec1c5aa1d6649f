/*
 * Gives ViewModelProvider a way to create SdkTestSuiteViewModel, which needs a repository argument
 * that the default factory cannot supply.
 */
package ai.bellalin.sdk.testsuite.viewmodel

import ai.bellalin.sdk.testsuite.repository.TestSuiteRepositoryImpl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the shared SdkTestSuiteViewModel with the repository that fetches from the test-suite
 * server. Any other view model class is rejected.
 */
class TestSuiteViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype; a request for ViewModel itself,
        // for example, returns the suite model.
        if (modelClass.isAssignableFrom(SdkTestSuiteViewModel::class.java)) {
            return SdkTestSuiteViewModel(TestSuiteRepositoryImpl()) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
