// Stand-ins for the uni-app runtime (io.dcloud.uts), the host that loads the plug-in and that no
// registry serves: only the members the plug-in calls.
package io.dcloud.uts

import android.app.Activity

object UTSAndroid {
    // The host hands its activity in here.
    @JvmField var uniActivity: Activity? = null

    fun getUniActivity(): Activity? = uniActivity
}

open class UTSObject

open class UTSJSONObject

open class UTSArray<E> : ArrayList<E>() {
    fun push(item: E): Int {
        add(item)
        return size
    }
}

// A JavaScript function handed in by the host.
abstract class UTSCallback {
    abstract fun invoke(vararg args: Any?): Any?
}

annotation class JsonNotNull
