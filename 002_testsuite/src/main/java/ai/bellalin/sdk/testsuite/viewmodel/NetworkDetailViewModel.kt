/*
 * Declares an empty view model for the network detail screen.
 */
package ai.bellalin.sdk.testsuite.viewmodel

class NetworkDetailViewModel : BaseViewModel()
