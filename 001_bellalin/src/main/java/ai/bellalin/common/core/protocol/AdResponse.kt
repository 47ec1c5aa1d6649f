package ai.bellalin.common.core.protocol

/**
 * The base of an ad server's answer as a fetcher hands it back.
 */
internal abstract class AdResponse
