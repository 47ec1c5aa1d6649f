/*
 * Declares an empty class with no fields, methods or behavior.
 */
package ai.bellalin.sdk

class BellalinWrapKt {
}
