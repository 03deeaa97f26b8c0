/*
 * JSON-side callbacks; getSignInfoByJs wraps each nullable one in a SignInfoOptions lambda.
 */
package uts.sdk.modules.XFAppSignUTS

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class SignInfoOptionsJSONObject : UTSJSONObject() {
    var success: UTSCallback? = null
    var fail: UTSCallback? = null
    var complete: UTSCallback? = null
}
