/*
 * Optional callbacks for getSignInfo, which calls only success and complete, both with the same
 * result.
 */
package uts.sdk.modules.XFAppSignUTS

import io.dcloud.uts.UTSObject

open class SignInfoOptions(
    var success: ((result: ResultOptions) -> Unit)? = null,
    var fail: ((result: Any) -> Unit)? = null,
    var complete: ((result: Any) -> Unit)? = null,
) : UTSObject()
