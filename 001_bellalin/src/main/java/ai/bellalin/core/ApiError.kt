/*
 * Describes a failed call as a kind plus a message. HttpCall builds one for every failed request,
 * ConfigManager builds them for bad configs, and ConfigFetchFailed shows the message.
 */
package ai.bellalin.core

/**
 * A failed call: the kind of failure and a message for the log or the screen.
 */
class ApiError(val type: ErrorType, val message: String?) {

    /**
     * HttpCall gives the first three kinds; ConfigManager gives INVALID_RESPONSE and
     * INTERNAL_ERROR.
     */
    enum class ErrorType {
        /** The connection could not be made or broke off. */
        NETWORK_IO_ERROR,

        /** No answer came within the time allowed. */
        TIMEOUT,

        /** The server answered with a status of 400 or more. */
        HTTP_ERROR,

        /** The answer came but could not be read, or what it held is not valid. */
        INVALID_RESPONSE,

        /** The SDK could not make the call, for example because it has no context yet. */
        INTERNAL_ERROR
    }
}
