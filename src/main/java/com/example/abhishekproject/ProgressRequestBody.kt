/*
 * Supplies an OkHttp request body that streams a file to the sink in 2048-byte chunks. After each
 * chunk it posts the bytes sent so far to a main-thread handler, which reports a percentage to
 * UploadCallbacks.onProgressUpdate.
 */
package com.example.abhishekproject

import android.os.Handler
import android.os.Looper

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink

 class ProgressRequestBody(private val file: File, private val contentType: String, private val callback: UploadCallbacks) :
    RequestBody() {

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 2048
    }

    override fun contentType(): MediaType? {
        return contentType.toMediaTypeOrNull()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val fileLength = file.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        val inp = FileInputStream(file)
        var uploaded: Long = 0
        try {
            var read: Int
            val handler = Handler(Looper.getMainLooper())
            while (inp.read(buffer).also { read = it } != -1) {

                uploaded += read.toLong()
                sink.write(buffer, 0, read)
                // update progress on UI thread
                handler.post(ProgressUpdater(uploaded, fileLength))
            }
        } finally {
            inp.close()
        }
    }


    interface UploadCallbacks {
        fun onProgressUpdate(percentage: Int)

        fun onFinish()
        fun onError()
    }

    inner class ProgressUpdater(
        private val uploaded: Long,
        private val total: Long
    ) : Runnable {
        override fun run() {
            // Integer division truncates: 3000 of 4000 bytes gives 300000 / 4000 = 75. An empty
            // file never enters the write loop, so total is never zero here.
            callback.onProgressUpdate((100 * uploaded / total).toInt())
        }
    }
}
