package ai.bellalin.common.utils.json

/**
 * Marks a class whose fields and no-argument constructor JsonMapper reaches by reflection, so
 * that a shrinker keeps them under their names.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
internal annotation class KeepFieldsAndConstructors
