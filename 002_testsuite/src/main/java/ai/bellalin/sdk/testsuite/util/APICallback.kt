/*
 * Receives either a result of type T or an ApiError, which may be null.
 */
package ai.bellalin.sdk.testsuite.util

import ai.bellalin.core.ApiError

interface APICallback<T> {
    fun onSuccess(data : T)
    fun onFailure(error: ApiError?)
}
