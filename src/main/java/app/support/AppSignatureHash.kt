/*
 * Produces the app's signing certificates as text: each certificate's SHA-1 digest, Base64-encoded
 * and joined by colons, or an empty string when the package or algorithm lookup fails.
 */
package app.support

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Get sha1 fingerprint
 * @param ctx Context instance
 * @return SHA1 fingerprint
 */
fun getSignatureHash(ctx: Context): String {
    try {
        val info = ctx.packageManager.getPackageInfo(
            ctx.packageName, PackageManager.GET_SIGNATURES
        )
        val signatures: Array<Signature> = info.signatures!!
        var builder: StringBuilder = StringBuilder()
        val md: MessageDigest = MessageDigest.getInstance("SHA1")
        for (signature in signatures) {
            // Calling digest() returns the hash and also resets md, so each signature is hashed on
            // its own and not chained onto the previous ones.
            md.update(signature.toByteArray())
            builder.append(Base64.encodeToString(md.digest(), Base64.DEFAULT)).append(":")
        }
        // Removes the colon left after the last entry; the check skips this when there were no
        // signatures.
        if (builder.isNotEmpty()) builder.setLength(builder.length - 1)
        return builder.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        // package name not found
    } catch (e: NoSuchAlgorithmException) {
        // Algorithm not found
    }
    // Only the two catch blocks reach this line.
    return ""
}
