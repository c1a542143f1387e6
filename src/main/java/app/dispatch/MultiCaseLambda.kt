/*
 * Wraps many unrelated zero-argument actions in one function object: caseId picks the branch, and
 * payload is the single input that the branch casts and uses. invoke runs ids 9, 11 and 12 through
 * runAction, which only causes side effects and returns Unit, and sends 14 and any id it does not
 * match to computeList, which builds lists. The remaining ids return a value directly, such as a
 * serialized byte array, a built message, a database helper, an image cache or a decoded drawable.
 * Both fields are fixed at construction, so an instance takes the same branch on every call, and a
 * payload of the wrong type fails with a ClassCastException at its cast.
 */
package app.dispatch

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import androidx.health.platform.client.proto.i0_2
import androidx.health.platform.client.proto.m_2
import androidx.health.platform.client.proto.z1_2
import androidx.lifecycle.k1_2
import androidx.lifecycle.u0_2
import androidx.room.n0_2
import app.ui.screens2.AuthStep
import callback.PainterCallback
import com.galmelio.fitness.ui.screens.AuthViewModel
import com.galmelio.fitness.ui.screens.WorkoutsViewModel
import app.compose.CoroutineLauncher
import core.FileEntry
import database.HelperConfig
import database.HelperImpl
import decode.BitmapDrawableResult
import decode.BitmapPaints
import decode.BitmapRequest
import decode.BitmapSourceHolder
import decode.DensityScale
import decode.ExifSource
import decode.MimeTypes
import decode.OrientationInfo
import decode.ParseExifOption
import exif.ExifReader
import files.ZipFileSystem
import files.ZipSource
import flow.DataFlow
import imaging.ImageCache
import layout.Precision
import layout.Size
import loader.Settings
import app.compose.utils.NavIcons
import nav.ProtoProviderRef
import app.android.handler.DrawablePainter
import paths.PathUtils
import request.ProtoBuilderSource
import resources.EndRecord
import resources.LoaderHolder
import resources.ZipEntryRecord
import sizing.SizeMath
import support.HelperCallback
import tls.CertHolder
import util.IoBuffers
import util.ZipRecords
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

/**
 * Arity 0 matches the no-argument invoke; caseId picks the branch and payload is cast to whatever
 * type that branch expects.
 */
class MultiCaseLambda(
    @JvmField val caseId: Int,
    @JvmField val payload: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Side-effect branches; only invoke's cases 9, 11 and 12 call this, and 12 reaches the else
     * branch, which clears the WorkoutsViewModel state to null.
     */
    fun runAction() {
        when (caseId) {
            9 -> {
                val state = (payload as AuthViewModel).state
                // Read-modify-write retry loop: build a copy with step EMAIL and error cleared,
                // and store it only if state still holds the value read, so a change made by
                // another writer in between is retried rather than overwritten.
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(value, value.copy(step = AuthStep.EMAIL, error = null))) {
                        break
                    }
                }
            }
            11 -> (payload as CoroutineLauncher).launch("image/*")
            else -> (payload as WorkoutsViewModel).state.setValue(null)
        }
    }

    /**
     * Dispatches on caseId; branches that exist only for their side effect return Unit so every
     * call still yields a value.
     */
    override fun invoke(): Any? = when (caseId) {
        0 -> {
            val message = (payload as ProtoSource).proto
            // An IOException from the writing calls is rethrown unchecked, with the message's
            // class name in the text.
            try {
                val size = (message as i0_2).b(null)
                val bytes = ByteArray(size)
                val output = m_2(bytes, size)
                message.c(output)
                output.P()
                bytes
            } catch (e: IOException) {
                throw RuntimeException(
                    "Serializing " + message.javaClass.name +
                        " to a byte array threw an IOException (should never happen).",
                    e,
                )
            }
        }
        1 -> {
            val source = payload as ProtoBuilderSource
            val builder = z1_2.y()
            builder.c()
            z1_2.q(builder.m as z1_2, source.packageName)
            builder.c()
            z1_2.r(builder.m as z1_2, source.sdkVersion)
            // The token is written only when non-null, so an absent token leaves that field unset
            // instead of storing null.
            source.permissionToken?.let {
                builder.c()
                z1_2.s(builder.m as z1_2, it)
            }
            builder.c()
            z1_2.t(builder.m as z1_2, source.isInForeground)
            builder.a() as z1_2
        }
        2 -> u0_2.e(payload as k1_2)
        3 -> {
            // The cast only checks the payload's type; the returned NavIcons does not use it.
            payload as ProtoProviderRef
            NavIcons()
        }
        4 -> n0_2.`_access$createNewStatement`(payload as n0_2)

        5 -> {
            val cfg = payload as HelperConfig
            // The name is passed through as given when it is null or the no-backup option is off;
            // otherwise it is resolved under noBackupFilesDir, e.g. "app.db" becomes the absolute
            // path of app.db inside that directory.
            if (cfg.name == null || !cfg.useNoBackupDirectory) {
                HelperImpl(
                    cfg.context,
                    cfg.name,
                    HelperCallback(25, null),
                    cfg.callback,
                    cfg.allowDataLossOnRecovery,
                ).apply {
                    // Write-ahead logging is applied after construction in both branches, taken
                    // from the same config flag.
                    setWriteAheadLoggingEnabled(cfg.writeAheadLoggingEnabled)
                }
            } else {
                val noBackupDir = cfg.context.noBackupFilesDir
                HelperImpl(
                    cfg.context,
                    File(noBackupDir, cfg.name).absolutePath,
                    HelperCallback(25, null),
                    cfg.callback,
                    cfg.allowDataLossOnRecovery,
                ).apply {
                    setWriteAheadLoggingEnabled(cfg.writeAheadLoggingEnabled)
                }
            }
        }
        // Reading the lazy value creates the cache on first access and returns the same instance
        // afterwards.
        6 -> (payload as Settings).cacheLazy.value as ImageCache
        7 -> {
            val request = payload as BitmapRequest
            val options = BitmapFactory.Options()
            val imageSource = request.imageSource
            // Read failures end up in sourceHolder.exception, which is checked and rethrown after
            // each decode pass instead of relying on the decoder to report them.
            val sourceHolder = BitmapSourceHolder(imageSource.source())
            val source = IoBuffers.buffer(sourceHolder)

            // Bounds-only pass: the decoder fills outWidth, outHeight, outMimeType and outConfig
            // without allocating pixels, and the sizing below depends on those values.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(IoBuffers.buffer(ZipSource(source)).inputStream(), null, options)
            sourceHolder.exception?.let { throw it }
            options.inJustDecodeBounds = false

            // Read the image's orientation.
            val mimeType = options.outMimeType
            // AUTO reads EXIF only for MIME types in MimeTypes.exifTypes, ENABLED always reads it,
            // DISABLED never does; e.g. AUTO with a null MIME type yields OrientationInfo.NONE.
            val orientationInfo: OrientationInfo = when (request.exifMode) {
                ParseExifOption.AUTO, ParseExifOption.ENABLED -> {
                    if (request.exifMode == ParseExifOption.AUTO &&
                        (mimeType == null || mimeType !in MimeTypes.exifTypes)
                    ) {
                        OrientationInfo.NONE
                    } else {
                        val exif = ExifReader(ExifSource(IoBuffers.buffer(ZipSource(source)).inputStream()))
                        val flipAttribute = exif.getAttribute("Orientation")
                        // A missing or non-numeric Orientation value becomes 1, which gives no
                        // flip and 0 degrees.
                        val flipValue = if (flipAttribute != null) {
                            try {
                                flipAttribute.getIntValue(exif.byteOrder)
                            } catch (e: NumberFormatException) {
                                1
                            }
                        } else {
                            1
                        }
                        // Values 2, 4, 5 and 7 mean mirrored; combined with the rotation table, 7
                        // gives a flip plus 90 degrees and 4 a flip plus 180.
                        val flipped = flipValue == 2 ||
                            flipValue == 7 ||
                            flipValue == 4 ||
                            flipValue == 5
                        val rotationAttribute = exif.getAttribute("Orientation")
                        val rotationValue = if (rotationAttribute != null) {
                            try {
                                rotationAttribute.getIntValue(exif.byteOrder)
                            } catch (e: NumberFormatException) {
                                1
                            }
                        } else {
                            1
                        }
                        // Values 1 and 2, or anything outside 1 to 8, give 0 degrees; e.g. 8 gives
                        // 270 without a flip, 5 gives 270 with a flip.
                        val rotationDegrees = when (rotationValue) {
                            3, 4 -> 180
                            5, 8 -> 270
                            6, 7 -> 90
                            else -> 0
                        }
                        OrientationInfo(flipped, rotationDegrees)
                    }
                }
                ParseExifOption.DISABLED -> OrientationInfo.NONE
            }
            sourceHolder.exception?.let { throw it }
            // The decoded bitmap is requested immutable.
            options.inMutable = false

            // Set the preferred bitmap config.
            val local = request.decodeOptions

            local.colorSpace?.let { options.inPreferredColorSpace = it }

            options.inPremultiplied = local.premultipliedAlpha

            var config = local.config

            // The rotate step later allocates a new bitmap in the decoded bitmap's config and
            // draws into it on a Canvas, so a null or HARDWARE config is replaced here.
            if ((orientationInfo.isFlipped || orientationInfo.rotationDegrees > 0)
                && (config == null || config == Bitmap.Config.HARDWARE)
            ) {
                // If we're flipping or rotating the bitmap, we need to use a
                // software config.
                config = Bitmap.Config.ARGB_8888
            }

            // Runs after the software override, so a rotated JPEG with no requested config can
            // still end up RGB_565; JPEG is the only type where the alpha channel is dropped this
            // way.
            if (local.allowRgb565 &&
                config == Bitmap.Config.ARGB_8888 &&
                options.outMimeType == "image/jpeg"
            ) {
                config = Bitmap.Config.RGB_565
            }
            // A source the decoder reports as RGBA_F16 stays RGBA_F16 unless HARDWARE was
            // requested, overriding any earlier choice including RGB_565.
            if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                config = Bitmap.Config.RGBA_F16
            }
            options.inPreferredConfig = config

            // Calculate the image's final size and calculate the image's scale.
            val metadata = imageSource.metadata()
            // With density metadata and no target size, the decoder scales from the metadata
            // density to the screen density instead of using the sizing math below.
            if (metadata is DensityScale && local.size == Size.ZERO) {
                // Full sized image without resizing.
                options.inSampleSize = 1
                options.inScaled = true
                options.inDensity = metadata.density
                options.inTargetDensity = local.context.resources.displayMetrics.densityDpi
            } else if (options.outWidth <= 0 || options.outHeight <= 0) {
                // If we failed to decode the image's bounds,
                // fallback to the image's actual size but don't scale it.
                options.inSampleSize = 1
                options.inScaled = false
            } else {
                // Calculate the source width and height.
                val srcWidth = if (orientationInfo.rotationDegrees == 90 || orientationInfo.rotationDegrees == 270) {
                    options.outHeight
                } else {
                    options.outWidth
                }
                val srcHeight = if (orientationInfo.rotationDegrees == 90 || orientationInfo.rotationDegrees == 270) {
                    options.outWidth
                } else {
                    options.outHeight
                }

                // Calculate the target width and height.
                val dstWidth = if (local.size == Size.ZERO) {
                    srcWidth
                } else {
                    SizeMath.toPx(local.size.width, local.precision)
                }
                val dstHeight = if (local.size == Size.ZERO) {
                    srcHeight
                } else {
                    SizeMath.toPx(local.size.height, local.precision)
                }

                // Calculate the initial sample size.
                var sampleSize = when (local.precision) {
                    Precision.LESS_PIXELS -> minOf(
                        Integer.highestOneBit(srcWidth / dstWidth),
                        Integer.highestOneBit(srcHeight / dstHeight),
                    )
                    Precision.EXACT -> maxOf(
                        Integer.highestOneBit(srcWidth / dstWidth),
                        Integer.highestOneBit(srcHeight / dstHeight),
                    )
                }
                // A target larger than the source makes the integer ratio 0, and highestOneBit(0)
                // is 0, so the size is clamped to 1.
                if (sampleSize < 1) {
                    sampleSize = 1
                }
                options.inSampleSize = sampleSize

                // Calculate the image's final scale.
                var scale = when (local.precision) {
                    Precision.LESS_PIXELS -> maxOf(
                        dstWidth / (srcWidth / sampleSize.toDouble()),
                        dstHeight / (srcHeight / sampleSize.toDouble()),
                    )
                    Precision.EXACT -> minOf(
                        dstWidth / (srcWidth / sampleSize.toDouble()),
                        dstHeight / (srcHeight / sampleSize.toDouble()),
                    )
                }
                // Don't upscale when an inexact size is allowed.
                if (local.allowInexactSize && scale > 1.0) {
                    scale = 1.0
                }

                // Only a scale other than exactly 1.0 turns on density scaling; sampling alone
                // leaves inScaled false.
                options.inScaled = scale != 1.0

                // Pre-scale the bitmap using `inDensity`, `inTargetDensity`, and
                // `inScaled`.
                if (options.inScaled) {
                    // The decoder scales by inTargetDensity / inDensity, so fixing one side at
                    // Int.MAX_VALUE keeps the ratio precise; e.g. scale 0.667 sets the target
                    // density to about two thirds of Int.MAX_VALUE.
                    if (scale > 1.0) {
                        // Upscaling: the scale goes into `inDensity`.
                        options.inDensity = (Int.MAX_VALUE / scale).roundToInt()
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        // Downscaling: the scale goes into `inTargetDensity`.
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = (Int.MAX_VALUE * scale).roundToInt()
                    }
                }
            }

            // Decode the image using the calculated `inSampleSize`.
            var bitmap = source.use {
                BitmapFactory.decodeStream(it.inputStream(), null, options)
            }
            sourceHolder.exception?.let { throw it }
            // A null result becomes an IllegalStateException with this message, checked after any
            // read failure has been rethrown.
            checkNotNull(bitmap) {
                "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not " +
                    "decode the image data read from the input source (e.g. network, disk, or " +
                    "memory) as it's not encoded as a valid image format."
            }
            // Setting the density to the screen density makes the drawable show the bitmap at its
            // pixel size without further density scaling.
            bitmap.density = local.context.resources.displayMetrics.densityDpi

            // Flip and rotate the bitmap if necessary.
            if (orientationInfo.isFlipped || orientationInfo.rotationDegrees > 0) {
                // The matrix mirrors, then rotates, both about the center, then shifts the result
                // back to the origin; e.g. 100x50 rotated 90 maps to x 25..75, y -25..75, so it is
                // translated by (-25, 25) to fill a 50x100 bitmap.
                val matrix = Matrix()

                // Flip the bitmap horizontally (as if looking at the image
                // in the mirror) around its center.
                val centerX = bitmap.width / 2f
                val centerY = bitmap.height / 2f
                if (orientationInfo.isFlipped) {
                    matrix.postScale(-1f, 1f, centerX, centerY)
                }

                // Rotate the bitmap clockwise around its center.
                if (orientationInfo.rotationDegrees > 0) {
                    matrix.postRotate(orientationInfo.rotationDegrees.toFloat(), centerX, centerY)
                }

                // Calculate the offset required to move the bitmap back into the bounds.
                val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                matrix.mapRect(rect)
                if (rect.left != 0f || rect.top != 0f) {
                    matrix.postTranslate(-rect.left, -rect.top)
                }

                // Create the rotated bitmap.
                val scaledBitmap = if (orientationInfo.rotationDegrees == 90 || orientationInfo.rotationDegrees == 270) {
                    Bitmap.createBitmap(
                        bitmap.height,
                        bitmap.width,
                        bitmap.config ?: Bitmap.Config.ARGB_8888,
                    )
                } else {
                    Bitmap.createBitmap(
                        bitmap.width,
                        bitmap.height,
                        bitmap.config ?: Bitmap.Config.ARGB_8888,
                    )
                }
                Canvas(scaledBitmap).drawBitmap(bitmap, matrix, BitmapPaints.paint)
                // The source bitmap's pixels are released once copied, so only the transformed
                // bitmap is kept and returned.
                bitmap.recycle()
                bitmap = scaledBitmap
            }

            // Create the output drawable.
            val resources = local.context.resources
            // Marked sampled when the decoder subsampled or density-scaled, whichever sizing
            // branch set those options.
            val isSampled = options.inSampleSize > 1 || options.inScaled
            BitmapDrawableResult(
                BitmapDrawable(resources, bitmap),
                isSampled,
            )
        }
        8 -> PainterCallback(2, payload as DrawablePainter)
        9 -> {
            runAction()
            Unit
        }
        // Returns an array of nulls with one slot per flow in the payload array.
        10 -> arrayOfNulls<Any?>((payload as Array<DataFlow>).size)
        11 -> {
            runAction()
            Unit
        }
        12 -> {
            runAction()
            Unit
        }
        // Returns the payload unchanged.
        13 -> payload
        // Id 14 and every id not listed above continue in computeList.
        14 -> computeList()
        else -> computeList()
    }

    /**
     * Id 14 returns the payload as a list, 15 returns the peer certificates, and any other id
     * scans the class loader for its classpath roots.
     */
    fun computeList(): List<Any?> = when (caseId) {
        14 -> payload as List<Any?>

        15 -> {
            // A null handshake throws NullPointerException, and each certificate must be an
            // X509Certificate or the cast throws.
            val handshake = (payload as CertHolder).handshake!!
            handshake.peerCertificates().map { it as X509Certificate }
        }
        else -> {
            // Directory roots come from "" resources with the file protocol; jar roots come from
            // each manifest URL, opened as a read-only zip file system; the result lists jar roots
            // before directory roots.
            val holder = payload as LoaderHolder
            val classLoader = holder.classLoader
            val fileRoots = classLoader.getResources("").toList().mapNotNull { url ->
                if (url.protocol == "file") {
                    FileEntry(holder.systemFileSystem, PathUtils.fromFile(File(url.toURI())))
                } else {
                    null
                }
            }
            val jarRoots = classLoader.getResources("META-INF/MANIFEST.MF").toList().mapNotNull { url ->
                val urlString = url.toString()
                // Only local jar URLs are used; e.g. "jar:file:/libs/a.jar!/META-INF/MANIFEST.MF"
                // becomes "file:/libs/a.jar" by dropping the "jar:" prefix and everything from the
                // last "!".
                if (!urlString.startsWith("jar:file:")) {
                    return@mapNotNull null
                }
                val suffixStart = urlString.lastIndexOf("!")
                if (suffixStart == -1) {
                    return@mapNotNull null
                }
                val jarPath = PathUtils.fromFile(File(URI.create(urlString.substring(4, suffixStart))))
                val fileSystem = holder.systemFileSystem
                val zipFileSystem = fileSystem.openReadOnly(jarPath).use { fileHandle ->
                    // Scan backwards for the end of central directory record,
                    // past a trailing comment of up to 65536 bytes.
                    var scanOffset = fileHandle.size() - 22
                    // A file shorter than 22 bytes is rejected before any scan.
                    if (scanOffset < 0L) {
                        throw IOException("not a zip: size=" + fileHandle.size())
                    }
                    // The scan stops at most 65536 bytes before the start position, or at offset 0
                    // for smaller files.
                    val stopOffset = maxOf(scanOffset - 65536L, 0L)
                    var endRecord: EndRecord? = null
                    var commentByteCount = 0
                    // Each step reads a little-endian int at scanOffset and compares it with the
                    // record signature; on a miss it moves back one byte, so a 1000-byte file with
                    // no comment is found on the first try at offset 978.
                    while (true) {
                        val eocd = IoBuffers.buffer(fileHandle.source(scanOffset))
                        try {
                            if (eocd.readIntLe() == 101010256) {
                                // Masking with 0xffff reads the 16-bit fields as unsigned, e.g. a
                                // stored -1 becomes 65535; the 32-bit offset is masked with
                                // 0xffffffffL the same way.
                                val diskNumber = eocd.readShortLe().toInt() and 0xffff
                                val diskWithCentralDir = eocd.readShortLe().toInt() and 0xffff
                                val entryCount = (eocd.readShortLe().toInt() and 0xffff).toLong()
                                val totalEntryCount = (eocd.readShortLe().toInt() and 0xffff).toLong()
                                // Archives whose counts differ or that name a disk other than 0
                                // are rejected as spanned.
                                if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                eocd.skip(4L)
                                val centralDirectoryOffset = eocd.readIntLe().toLong() and 0xffffffffL
                                commentByteCount = eocd.readShortLe().toInt() and 0xffff
                                endRecord = EndRecord(entryCount, centralDirectoryOffset, commentByteCount)
                                eocd.readUtf8(commentByteCount)
                            }
                        } catch (e: Throwable) {
                            eocd.close()
                            throw e
                        }
                        eocd.close()
                        if (endRecord != null) {
                            break
                        }
                        scanOffset--
                        if (scanOffset < stopOffset) {
                            throw IOException("not a zip: end of central directory signature not found")
                        }
                    }
                    // Safe to unwrap here, because the loop exits only after setting endRecord or
                    // by throwing.
                    var record = endRecord!!

                    // A ZIP64 locator right before the record points to the ZIP64 end record.
                    val zip64LocatorOffset = scanOffset - 20
                    if (zip64LocatorOffset > 0L) {
                        // The locator is optional; a different signature at that position leaves
                        // the record from the scan unchanged.
                        IoBuffers.buffer(fileHandle.source(zip64LocatorOffset)).use { locator ->
                            if (locator.readIntLe() == 117853008) {
                                val diskWithZip64 = locator.readIntLe()
                                val zip64RecordOffset = locator.readLongLe()
                                // Only a single-disk archive is accepted: disk number 0 and a disk
                                // count of 1.
                                if (locator.readIntLe() != 1 || diskWithZip64 != 0) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                IoBuffers.buffer(fileHandle.source(zip64RecordOffset)).use { zip64 ->
                                    val signature = zip64.readIntLe()
                                    if (signature != 101075792) {
                                        throw IOException(
                                            "bad zip: expected " + ZipRecords.hex(101075792) +
                                                " but was " + ZipRecords.hex(signature),
                                        )
                                    }
                                    zip64.skip(12L)
                                    val diskNumber = zip64.readIntLe()
                                    val diskWithCentralDir = zip64.readIntLe()
                                    val entryCount = zip64.readLongLe()
                                    if (entryCount != zip64.readLongLe() || diskNumber != 0 || diskWithCentralDir != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    zip64.skip(8L)
                                    val centralDirectoryOffset = zip64.readLongLe()
                                    // The 64-bit entry count and offset replace the 16- and 32-bit
                                    // ones, and the comment length from the scan is kept.
                                    record = EndRecord(entryCount, centralDirectoryOffset, commentByteCount)
                                }
                            }
                        }
                    }

                    // Read the central directory entries.
                    val centralDirectoryOffset = record.centralDirectoryOffset
                    // Entries whose path PathUtils.isKept rejects are dropped, but every entry is
                    // still read so the next one starts at the right position.
                    val entries = ArrayList<ZipEntryRecord>()
                    IoBuffers.buffer(fileHandle.source(centralDirectoryOffset)).use { directory ->
                        for (index in 0L until record.entryCount) {
                            val entry = ZipRecords.readEntry(directory)
                            // A local header that does not come before the central directory is
                            // rejected.
                            if (entry.offset >= centralDirectoryOffset) {
                                throw IOException("bad zip: local file header offset >= central directory offset")
                            }
                            if (PathUtils.isKept(entry.path)) {
                                entries.add(entry)
                            }
                        }
                    }
                    // The file handle is closed by use once this zip file system has been built
                    // from the entry index.
                    ZipFileSystem(jarPath, fileSystem, ZipRecords.buildIndex(entries))
                }
                // Each jar contributes one entry at LoaderHolder.ROOT of its zip file system.
                FileEntry(zipFileSystem, LoaderHolder.ROOT)
            }
            // Jar roots come first in the returned list, directory roots after them.
            jarRoots + fileRoots
        }
    }
}
