package com.quatatec.cleanking.utils.clean

import ad.log.core.FileTypeListener

/** The app's file-type mapping: the default one by extension. */
class MyFileTypeListener : FileTypeListener()
