/*
 * Open ViewModel subclass that adds nothing; several screen view models here extend it.
 */
package ai.bellalin.sdk.testsuite.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
