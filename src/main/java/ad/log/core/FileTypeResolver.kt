package ad.log.core

/** The handler of a file's type, as the configured file-type listener maps it. */
object FileTypeResolver {

    @JvmStatic
    fun resolve(filePath: String?): FileTypeHandler? = instance().fileTypeListener?.getFileType(filePath)
}
