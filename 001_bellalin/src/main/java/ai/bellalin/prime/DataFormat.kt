package ai.bellalin.prime

/**
 * The format of the data handed to a [DataObserver]: [a] is a targeting group.
 */
enum class DataFormat { a }
