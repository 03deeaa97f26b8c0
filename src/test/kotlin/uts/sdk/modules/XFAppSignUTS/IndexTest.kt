/*
 * Tests the sign-info plug-in functions under Robolectric. Before each call, a live activity goes
 * into UTSAndroid and signing data is written into the shadow package manager. host sets both
 * pieces of state the plug-in reads, so each test calls it first, or clears uniActivity. The cases
 * cover callback order with a shared result, rotated-key history, missing signing info and a
 * missing activity.
 */
package uts.sdk.modules.XFAppSignUTS

import android.app.Activity
import android.content.pm.Signature
import android.content.pm.SigningInfo
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IndexTest {
    val a = Signature(byteArrayOf(1, 2, 3))
    val b = Signature(byteArrayOf(4, 5, 6))
    /**
     * The uppercase hex MD5 entries the tests expect for a and b, in that order.
     */
    val md5A = "5289DF737DF57326FCDD22597AFB1FAC"
    val md5B = "B4A3BA90641372B4E4EAA841A5A400EC"

    // The host's part: hands an activity to UTSAndroid; the device's: the app's signers.
    fun host(signers: Array<Signature>? = null, past: Array<Signature>? = null) {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        UTSAndroid.uniActivity = activity
        val info = shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName)
        // When signers is null, signingInfo stays null whatever past holds. past sets the history
        // apart from the current signers.
        info.signingInfo = signers?.let {
            SigningInfo().apply { shadowOf(this).setSignatures(it); shadowOf(this).setPastSigningCertificates(past) }
        }
    }

    @Test
    fun getSignInfoByJsGivesEachSignerToSuccessThenComplete() {
        host(arrayOf(a, b))
        val calls = mutableListOf<Pair<String, Any?>>()
        fun callback(name: String) = object : UTSCallback() {
            override fun invoke(vararg args: Any?) = calls.add(name to args.single())
        }
        getSignInfoByJs(SignInfoOptionsJSONObject().apply {
            success = callback("success"); fail = callback("fail"); complete = callback("complete")
        })
        // fail is never called, and success comes before complete.
        assertEquals(listOf("success", "complete"), calls.map { it.first })
        val r = calls[0].second as ResultOptions
        // success and complete receive the very same result object.
        assertSame(r, calls[1].second)
        assertEquals(listOf(md5A, md5B), r.MD5)
        assertEquals(listOf("7037807198C22A7D2B0807371D763779A84FDFCF", "E82E4455B7B1A96570582BEFB4D058AE881E4BA8"), r.SHA1)
        assertEquals(listOf("039058C6F2C0CB492C533B0A4D14EF77CC0F78ABCCCED5287D84A1A2011CFB81",
            "787A026D170EF2A215C1E794EE9BAE074DF1CF788FCC6FA7923DF4849399EC15"), r.SHA256)
    }

    @Test
    fun getSignInfoSyncByJsGivesTheRotatedKeyHistory() {
        // The only current signer is b, while the history lists a then b. The expected MD5s follow
        // the history.
        host(arrayOf(b), arrayOf(a, b))
        assertEquals(listOf(md5A, md5B), getSignInfoSyncByJs().MD5)
    }

    @Test
    fun noSigningInfoGivesEmptyArrays() {
        host()
        val r = getSignInfoSyncByJs()
        // Null signingInfo is expected to give three empty lists, not an exception.
        assertEquals(listOf(0, 0, 0), listOf(r.MD5.size, r.SHA1.size, r.SHA256.size))
    }

    @Test
    fun noUniActivityThrows() {
        UTSAndroid.uniActivity = null
        // Without an activity, the sync call is expected to throw NullPointerException.
        assertThrows(NullPointerException::class.java) { getSignInfoSyncByJs() }
    }
}
