/*
 * Session values appended to every ad-server request; each is empty until set.
 */
package com.aldero

object SessionConfig {
    var packageName: String = ""
    var userId: String = ""
    var sdkType: String = ""
}
