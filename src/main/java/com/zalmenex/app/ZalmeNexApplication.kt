/*
 * The application object: it creates the Flutter engine and the ReceiveStorage that serves the
 * channels once the activity is gone, and holds what the activity and the app-level handlers
 * share. That is the keep-screen-on flag, one handle counter (starting at 1, since write and sync
 * refuse handle 0) with the maps of open document and pending descriptors, and one executor for
 * the file work. Pending descriptors are written and flushed under their own monitor, the one
 * closePendingFile takes before it closes them.
 */
package com.zalmenex.app

import android.app.Application
import android.content.Context
import android.os.ParcelFileDescriptor
import app.core.SessionHolder
import app.transfer.PendingMediaPublisher
import app.transfer.ReceiveStorage
import io.flutter.embedding.android.FlutterEngineProvider
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

class ZalmeNexApplication : Application(), FlutterEngineProvider {
    @JvmField var engine: FlutterEngine? = FlutterEngine()
    @JvmField val receiveStorage = ReceiveStorage(this)
    @JvmField @Volatile var keepScreenOn = false
    @JvmField val handleCounter = AtomicInteger(1)
    @JvmField val documentHandles = ConcurrentHashMap<Any, Any>()
    @JvmField val pendingHandles = ConcurrentHashMap<Any, Any>()
    /** The open SHA-256 sessions, one set for the activity's handler and the app-level one after it. */
    @JvmField val digestSessions = SessionHolder(this)
    /**
     * One thread, so the writes and syncs of a pending file run in the order they were asked for; a
     * daemon, so it never keeps the process alive on its own.
     */
    @JvmField val executor: Executor =
        Executors.newSingleThreadExecutor { task -> Thread(task, "zalmenex-files").apply { isDaemon = true } }

    override fun provideFlutterEngine(context: Context): FlutterEngine? = engine

    fun attachEngine(engine: FlutterEngine) {
        this.engine = engine
    }

    /**
     * Appends bytes to the pending file open under handle. Writing at the end means a file cut to
     * its resume offset by preparePendingFile goes on from that offset.
     */
    fun writeBytes(handle: Int, bytes: ByteArray) {
        val descriptor = pendingDescriptor(handle)
        synchronized(descriptor) {
            // The stream is not closed: closing it would close the descriptor the map still holds.
            val channel = FileOutputStream(descriptor.fileDescriptor).channel
            val buffer = ByteBuffer.wrap(bytes)
            while (buffer.hasRemaining()) {
                channel.write(buffer, channel.size())
            }
        }
    }

    /** Flushes the pending file open under handle to the storage device. */
    fun update(handle: Int) {
        val descriptor = pendingDescriptor(handle)
        synchronized(descriptor) { descriptor.fileDescriptor.sync() }
    }

    /**
     * Serves deletePendingFile (the pending entry whose location is "source"; answers whether a
     * row was deleted) and deletePendingTaskFiles (the pending entries of the publication keys in
     * "publicationKeys"; answers how many rows were deleted).
     */
    fun deletePendingFiles(call: MethodCall, result: MethodChannel.Result) {
        val byKeys = call.method == "deletePendingTaskFiles"
        val keys: List<*>? = call.argument("publicationKeys")
        val source: String? = call.argument("source")
        executor.execute(PendingMediaPublisher(this, byKeys, keys, source, result))
    }

    private fun pendingDescriptor(handle: Int): ParcelFileDescriptor =
        pendingHandles[handle] as ParcelFileDescriptor? ?: throw IllegalStateException("The receive file is not open")

    companion object {
        const val INIT_TOKEN = 0
    }
}
