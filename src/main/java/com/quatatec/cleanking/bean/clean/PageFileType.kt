/*
 * Declares a type annotation whose companion exposes eleven named string constants, each computed
 * by StringDecoder.decode when the companion is first initialized.
 */
package com.quatatec.cleanking.bean.clean

import ad.log.core.StringDecoder

/**
 * SOURCE retention drops the annotation after compilation, so it only marks type uses in source.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class PageFileType {
    /**
     * These values are computed at run time, so they cannot be const or annotation arguments.
     */
    companion object {
        val APK: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val IMAGES: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val IMAGE_FOLDER: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val VIDEOS: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val AUDIO: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val DOCUMENTS: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val ALL_DOCUMENTS: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val ARCHIVES: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val OTHERS: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val TXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val INSTALL_APK: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
