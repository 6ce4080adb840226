/*
 * Documented marker for classes and properties, discarded after compilation.
 */
package ads.annotation

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@MustBeDocumented
annotation class GenericMarker
