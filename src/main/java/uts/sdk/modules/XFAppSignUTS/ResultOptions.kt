/*
 * Holds three fingerprint arrays, each with one uppercase hex entry per signing certificate, in
 * the same order.
 */
package uts.sdk.modules.XFAppSignUTS

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class ResultOptions(
    @JsonNotNull
    var MD5: UTSArray<String>,
    @JsonNotNull
    var SHA1: UTSArray<String>,
    @JsonNotNull
    var SHA256: UTSArray<String>,
) : UTSObject()
