/*
 * Marker annotation for classes, kept in compiled output but invisible to reflection.
 */
package ads.annotation

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ClassMarker
