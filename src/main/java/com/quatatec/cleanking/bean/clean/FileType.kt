package com.quatatec.cleanking.bean.clean

/** The kinds of files the storage browser lists, with the file extensions of each. */
enum class FileType(val suffixes: Array<String>) {
    DOCS(arrayOf("txt", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf")),
    VIDEOS(arrayOf("mp4", "3gp", "mkv", "avi", "mov", "wmv", "flv")),
    PICS(arrayOf("jpg", "jpeg", "png", "gif", "bmp", "webp")),
    AUDIO(arrayOf("mp3", "aac", "wav", "amr", "flac", "ogg", "m4a"));

    companion object {
        @JvmStatic
        fun getTypeByName(name: String?): FileType? = values().firstOrNull { it.name == name }
    }
}
