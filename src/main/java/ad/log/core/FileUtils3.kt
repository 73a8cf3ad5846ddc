package ad.log.core

import java.io.File

/** Reads a small text file. */
object FileUtils3 {
    fun readFile(file: File): String = if (file.isFile) file.readText().trim() else ""
}
