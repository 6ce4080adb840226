/*
 * Marker for properties that exists only in source and is not in compiled output.
 */
package ads.annotation

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY)
annotation class SourceMarker
