/*
 * Reads the running app's own signing certificates and returns their MD5, SHA1 and SHA256
 * fingerprints as uppercase hex strings. getSignInfo and getSignInfoSync each call getSignatures
 * three times against the current activity's package, once per algorithm. The callback form hands
 * one result to success and then complete. The ByJs functions adapt JSON callbacks or simply
 * forward.
 */
package uts.sdk.modules.XFAppSignUTS

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray

import java.security.MessageDigest

val getSignInfo = fun(options: SignInfoOptions): Unit {
    // The !! throws when no activity is available, and that exception is not caught here.
    var context = UTSAndroid.getUniActivity()!!
    var packageName = context.getPackageName()
    var md5 = getSignatures(context, packageName, "MD5")
    var sha1 = getSignatures(context, packageName, "SHA1")
    var sha256 = getSignatures(context, packageName, "SHA256")
    var r = ResultOptions(md5, sha1, sha256)
    // fail is never invoked here, because getSignatures swallows its own errors and returns an
    // array instead.
    options.success?.invoke(r)
    options.complete?.invoke(r)
}
val getSignInfoSync = fun(): ResultOptions {
    var context = UTSAndroid.getUniActivity()!!
    var packageName = context.getPackageName()
    var md5 = getSignatures(context, packageName, "MD5")
    var sha1 = getSignatures(context, packageName, "SHA1")
    var sha256 = getSignatures(context, packageName, "SHA256")
    return ResultOptions(md5, sha1, sha256)
}
/**
 * Gives one fingerprint per certificate, or an empty array if the package lookup throws; type goes
 * straight to MessageDigest.getInstance.
 */
fun getSignatures(context: Context, packageName: String, type: String): UTSArray<String> {
    var arrays = UTSArray<String>()
    try {
        var signs: Array<Signature>? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val packageInfo = context.packageManager?.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNING_CERTIFICATES
            )
            // With several signers, only the current signers are listed; otherwise the history is
            // used, which can include older rotated certificates.
            if (packageInfo?.signingInfo?.hasMultipleSigners() == true) {
                signs = packageInfo?.signingInfo?.apkContentsSigners
            } else {
                signs = packageInfo?.signingInfo?.signingCertificateHistory
            }
        } else {     // API level < 28
            val packageInfo = context.packageManager?.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
            )
            signs = packageInfo?.signatures
        }

        if (signs != null) {
            for (sign in signs) {
                // Stays "error!" when the algorithm is unavailable, so each certificate still
                // yields one entry.
                var str = "error!"
                var raw = sign.toByteArray();
                try {
                    val digest = MessageDigest.getInstance(type);
                    val digestBytes = digest.digest(raw);

                    val sb = StringBuilder()
                    for (b in digestBytes) {
                        // two hex digits per byte, keeping the leading zero
                        val hex = Integer.toHexString(
                            (b.toInt() and 0xFF) or 0x100
                        )
                        // For example, byte 0x0A becomes "10a" and then "0a"; byte -1 masks to
                        // 255, giving "1ff" and then "ff".
                        sb.append(hex.substring(1, 3))
                    }
                    // SHA1 gives 20 bytes, so 40 hex characters.
                    str = sb.toString().uppercase();
                } catch (e: Throwable) {
                }
                arrays.push(str)
            }

        }

        return arrays;
    } catch (e: Throwable) {
    }
    return arrays;
}
fun getSignInfoByJs(options: SignInfoOptionsJSONObject): Unit {
    // Each lambda skips a null JSON callback.
    getSignInfo(SignInfoOptions(success={options.success?.invoke(it)}
            ,fail={options.fail?.invoke(it)}
            ,complete={options.complete?.invoke(it)}))
}
fun getSignInfoSyncByJs():ResultOptions {
    return getSignInfoSync()
}
