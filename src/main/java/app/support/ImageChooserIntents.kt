/*
 * Builds one chooser intent that offers every installed camera app next to a gallery or file
 * picker for images. Each activity that handles image capture gets its own pinned copy of the
 * capture intent, with tempUri as the output location. Every package that resolves that copy is
 * granted read and write access to the URI. The gallery intent is the chooser's main target, and
 * the camera copies are added as extra initial choices.
 */
package app.support

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Parcelable
import android.provider.MediaStore
import pl.aprilapps.easyphotopicker.ChooserType

fun createImageChooser(
    activity: Activity,
    message: String?,
    chooserType: ChooserType,
    tempUri: Uri?,
    allowMultiple: Boolean
): Intent {
    val allIntents: MutableList<Intent> = ArrayList()
    val packageManager: PackageManager = activity.packageManager
    
    // Camera intent
    val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    val listCam = packageManager.queryIntentActivities(captureIntent, 0)
    for (res in listCam) {
        val packageName = res.activityInfo.packageName
        val intent = Intent(captureIntent)
        // Setting both the component and the package makes each copy open only that camera
        // activity, so the chooser lists the cameras one by one.
        intent.component =
            ComponentName(res.activityInfo.packageName, res.activityInfo.name)
        intent.setPackage(packageName)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri)
        val resInfoList = packageManager.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        // The camera must be able to write the photo into tempUri, so each package that resolves
        // this pinned intent gets the grant.
        for (resolveInfo in resInfoList) {
            activity.grantUriPermission(
                resolveInfo.activityInfo.packageName,
                tempUri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
        allIntents.add(intent)
    }

    // Gallery intent
    val galleryIntent: Intent

    // CAMERA_AND_GALLERY picks from the media store's external images; any other type uses a
    // generic content picker limited to image MIME types.
    when (chooserType) {
        ChooserType.CAMERA_AND_GALLERY -> {
            galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,allowMultiple)
        }
        else -> {
            galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
            galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,allowMultiple)
            galleryIntent.type = "image/*"
        }
    }

    // Chooser
    val chooserIntent = Intent.createChooser(galleryIntent, message)
    val intentArray = allIntents.toTypedArray<Parcelable>()
    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
    return chooserIntent
}
