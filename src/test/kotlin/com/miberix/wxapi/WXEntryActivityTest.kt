/*
 * Checks that an intent naming <package>.wxapi.WXEntryActivity resolves through the manifest to an
 * exported activity, that the activity is themed translucent, and that it is already finishing
 * once setup returns. The test also checks the app_name string resource.
 */
package com.miberix.wxapi

import android.content.Intent
import com.miberix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    @Test
    fun weChatStartsItFromTheManifestTranslucentAndItCloses() {
        val app = RuntimeEnvironment.getApplication()
        // WeChat's SDK starts <package>.wxapi.WXEntryActivity by name.
        val intent = Intent().setClassName(app.packageName, app.packageName + ".wxapi.WXEntryActivity")
        // The activity must be exported, because another app starts it by name.
        assertTrue(app.packageManager.resolveActivity(intent, 0)!!.activityInfo.exported)
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
        // Reads windowIsTranslucent from the activity's theme. The default of false makes a
        // missing attribute fail the check.
        assertTrue(activity.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent)).getBoolean(0, false))
        assertTrue(activity.isFinishing)
        assertEquals("Miberix", app.getString(R.string.app_name))
    }
}
