/*
 * Exposes four user-data sections (PPID, consent, GPID and extras), each as a fixed title plus
 * value and status LiveData for a screen. One UserData instance is built and fetched during
 * construction, and the titles are read from it at that point. populateData must be called to copy
 * the values and statuses into the LiveData; until then, observers see no value. A default section
 * supplies the fallback text and status.
 */
package ai.bellalin.sdk.testsuite.viewmodel

import ai.bellalin.core.ConsentStore
import ai.bellalin.sdk.testsuite.data.UserData

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class UserDataViewModel : BaseViewModel() {
    // Data is fetched before the titles below are read
    private val userData = UserData().apply { fetchData() }
    /**
     * Titles are captured once during construction, in field order after userData is initialised.
     */
    val ppidTitle = userData.ppidData.title
    private val _ppid = MutableLiveData<String>()
    private val _ppidStatus = MutableLiveData<String>()
    val consentTitle = userData.consentData.title
    private val _consent = MutableLiveData<String>()
    private val _consentStatus = MutableLiveData<String>()
    val gpidTitle = userData.gpidData.title
    private val _gpid = MutableLiveData<String>()
    private val _gpidStatus = MutableLiveData<String>()
    val extrasTitle = userData.extrasData.title
    private val _extras = MutableLiveData<String>()
    private val _extrasStatus = MutableLiveData<String>()

    /**
     * Same fallback text that getAllExtras and getConsentData return when their source is null.
     */
    fun getNone(): String {
        return userData.defaultData.value
    }

    fun getDefaultStatus(): String{
        return userData.defaultData.status
    }

    fun getPpid(): LiveData<String> {
        return _ppid
    }

    fun getPpidStatus(): LiveData<String> {
        return _ppidStatus
    }

    fun getConsent(): LiveData<String> {
        return _consent
    }

    fun getConsentStatus(): LiveData<String> {
        return _consentStatus
    }

    fun getGpid(): LiveData<String> {
        return _gpid
    }

    fun getGpidStatus(): LiveData<String> {
        return _gpidStatus
    }

    fun getExtras(): LiveData<String> {
        return _extras
    }

    fun getExtrasStatus(): LiveData<String> {
        return _extrasStatus
    }

    /**
     * Uses setValue, so it must run on the main thread; it copies the userData fetched at
     * construction and does not fetch again.
     */
    fun populateData() {
        _ppid.value = userData.ppidData.value
        _ppidStatus.value = userData.ppidData.status
        _gpid.value = userData.gpidData.value
        _gpidStatus.value = userData.gpidData.status
        _consent.value = userData.consentData.value
        _consentStatus.value = userData.consentData.status
        _extras.value = userData.extrasData.value
        _extrasStatus.value = userData.extrasData.status
    }

    /**
     * Renders extras with toString(3), falling back to the default value when extras is null.
     */
    fun getAllExtras(): String {
        return userData.extras?.toString(3) ?: userData.defaultData.value
    }

    /**
     * Reads consent from ConsentStore at call time, unlike the other values, which come from the
     * userData fetched at construction.
     */
    fun getConsentData(): String {
        return ConsentStore.getInstance().consentData()?.toString(3) ?: userData.defaultData.value
    }
}
