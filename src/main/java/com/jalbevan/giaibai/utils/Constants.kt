package com.jalbevan.giaibai.utils

import android.app.Application
import com.jalbevan.giaibai.R

object Constants {
    /**
     * These are JNI functions; their native library must be loaded before initialize runs, or each
     * call throws UnsatisfiedLinkError.
     */
    private external fun folderScan(): String
    private external fun fileJsonScan(): String
    private external fun fileJsonRootClass(): String

    private external fun insertEncodeNumber(): String

    private external fun replaceAEncodeNumber(): String
    private external fun replaceBEncodeNumber(): String

    private external fun centerNumber(): Int

    private external fun offsetCenterNumber(): Int

    private external fun zeroNumber(): Int

    var folderName: String = ""
    var rootClassName: String = ""
    var insertEncodeNumber = ""

    var replaceAEncodeNumber = ""
    var replaceBEncodeNumber = ""
    var centerNumberValue = 0

    var offsetCenterNumberValue = 0

    var zeroNumberValue = 0

    /**
     * Fills the public fields from the native calls; read them only after this has run once.
     */
    fun initialize(application: Application) {
        fileJsonScan()
        folderName = folderScan()
        rootClassName = fileJsonRootClass()
        insertEncodeNumber = insertEncodeNumber()

        replaceAEncodeNumber = replaceAEncodeNumber()
        replaceBEncodeNumber = replaceBEncodeNumber()
        centerNumberValue = centerNumber()

        offsetCenterNumberValue = offsetCenterNumber()
        zeroNumberValue = zeroNumber()
        application.getString(R.string.config)
    }
}
