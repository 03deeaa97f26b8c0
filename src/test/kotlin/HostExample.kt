// The start: does the uni-app host's part and no more. mvn -q test -Dtest=HostExample -Dcerts=a.der,b.der
import android.app.Activity
import android.content.Intent
import android.content.pm.Signature
import android.content.pm.SigningInfo
import com.miberix.wxapi.WXEntryActivity
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSCallback
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uts.sdk.modules.XFAppSignUTS.ResultOptions
import uts.sdk.modules.XFAppSignUTS.SignInfoOptionsJSONObject
import uts.sdk.modules.XFAppSignUTS.getSignInfoByJs
import uts.sdk.modules.XFAppSignUTS.getSignInfoSyncByJs

/**
 * The Robolectric runner supplies the Android framework on the JVM, so activities and the package
 * manager work without a device.
 */
@RunWith(RobolectricTestRunner::class)
class HostExample {
    /**
     * Formats the three digest lists of one result on a single line, using each list's default
     * toString.
     */
    fun show(r: ResultOptions) = "MD5=${r.MD5} SHA1=${r.SHA1} SHA256=${r.SHA256}"

    @Test
    fun run() {
        // setup takes the activity through create, start and resume, so it is live before the
        // plug-in reads it.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The plug-in reads this activity, so it must be set before the calls below.
        UTSAndroid.uniActivity = activity
        // The device's part: the APK's signers.
        val certs = System.getProperty("certs", "").split(",").filter { it.isNotEmpty() }.map { Signature(File(it).readBytes()) }
        // With no certs, signingInfo stays null instead of becoming an empty SigningInfo.
        shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName).signingInfo =
            if (certs.isEmpty()) null else SigningInfo().apply { shadowOf(this).setSignatures(certs.toTypedArray()) }
        fun callback(name: String) = object : UTSCallback() {
            // Each callback assumes its first argument is a ResultOptions. Any other type throws
            // ClassCastException.
            override fun invoke(vararg args: Any?) = println("$name: " + show(args[0] as ResultOptions))
        }
        getSignInfoByJs(SignInfoOptionsJSONObject().apply {
            success = callback("success"); fail = callback("fail"); complete = callback("complete")
        })
        println("getSignInfoSyncByJs: " + show(getSignInfoSyncByJs()))
        // As WeChat's SDK starts it.
        val intent = Intent().setClassName(activity.packageName, activity.packageName + ".wxapi.WXEntryActivity")
        // isFinishing is true when the activity called finish during setup.
        println("WXEntryActivity closed: " + Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get().isFinishing)
    }
}
