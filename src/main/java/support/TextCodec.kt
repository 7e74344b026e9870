package support

import app.support.ActivityUtils

// The encodings of values sent to the server and of data read from it or from the bundled scan
// archives: Base64 text, as ActivityUtils.encode/decodeBody.

/** The `cid` query value as the server expects it. */
fun String.encodeParam(): String = ActivityUtils.encode(this)

fun String.encodeText(): String = ActivityUtils.encode(this)

fun String.decodeText(): String = ActivityUtils.decodeBody(this)

/** The JSON text of a scan archive entry. */
fun String.decryptContent(): String = ActivityUtils.decodeBody(this)

fun String.toIntValue(): Int = trim().toIntOrNull() ?: 0
