/*
 * Marker for type usages, stored in compiled output but invisible to reflection.
 */
package ads.annotation

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.TYPE)
annotation class TypeMarker
