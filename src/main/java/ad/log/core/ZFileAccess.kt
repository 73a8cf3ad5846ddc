package ad.log.core

import com.zp.z_file.content.ZFileConfiguration

/** The file pages' configuration. */
fun app(): ZFileConfiguration = AppContextHolder.getScanner().configuration

/** The file pages' helper. */
fun instance(): ZFileHelper = AppContextHolder.getScanner()
