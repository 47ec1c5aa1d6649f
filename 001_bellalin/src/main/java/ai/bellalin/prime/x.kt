package ai.bellalin.prime

/**
 * The format of the data handed to a [y]: [a] is a targeting group.
 */
enum class x { a }
