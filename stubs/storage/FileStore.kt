// Stands for the AdColony SDK's file system module (not served): its handlers (FileSystem.*, one
// MessageDispatcher kind each) run the page's file operations on the module's own thread.
package storage

import app.ads.tasks.MessageDispatcher
import app.runtime.TaskScheduler
import java.io.File

class FileStore : TaskScheduler() {
    fun register() = listOf("save", "delete", "listing", "load", "rename", "exists", "extract", "unpack_bundle", "create_directory")
        .forEachIndexed { kind, op -> com.bumptech.glide.e_2.f("FileSystem.$op", MessageDispatcher(this, kind)) }

    companion object {
        @Throws(java.io.IOException::class)
        @JvmStatic fun writeFile(path: String, content: String, utf8: Boolean) =
            File(path).writeText(content, if (utf8) Charsets.UTF_8 else Charsets.ISO_8859_1)

        @Throws(java.io.IOException::class)
        @JvmStatic fun readFile(path: String, utf8: Boolean) =
            StringBuilder(File(path).readText(if (utf8) Charsets.UTF_8 else Charsets.ISO_8859_1))

        /** The SDK's delete step under the tree's name: removes the file, telling whether it could. */
        @JvmStatic fun canRead(file: File) = file.deleteRecursively()

        /** An operation's end; the module holds nothing to let go of. */
        @JvmStatic fun release(store: FileStore) {}
    }
}
