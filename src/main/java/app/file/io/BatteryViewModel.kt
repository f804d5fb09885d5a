package app.file.io

/** File checks used before reading packages from disk. */
object BatteryViewModel {

    object ScanNetworkProvider {
        /** True when the path names an existing file (an APK archive to read). */
        @JvmStatic
        fun isValidArchive(path: String?): Boolean = FileUtils2.isExistingFile(path)
    }
}
