package com.file.transfer.provider

import androidx.core.content.FileProvider

/** Shares received files with viewer apps (authority <package>.transfer.fileprovider). */
class TransferFileProvider : FileProvider()
