/*
 * Marker for type usages that exists only in source and is dropped at compile time.
 */
package ads.annotation

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class ParamMarker
