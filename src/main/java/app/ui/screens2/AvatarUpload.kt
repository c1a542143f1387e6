/*
 * Uploads the image at a content URI as the profile avatar. It reads the whole stream into memory
 * and takes the MIME type from the content resolver, with image/jpeg as fallback. It wraps the
 * bytes in a multipart part and sends it through remoteDataSource. A success stores the returned
 * avatar path with a leading slash. Every outcome sets isUploading back to false, undoing the flag
 * AvatarPickTask sets before it launches this.
 */
package app.ui.screens2

import android.net.Uri
import com.galmelio.fitness.ui.screens.ProfileViewModel
import kotlinx.coroutines.flow.update
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

// ── uploadAvatar ─────────────────────────────────────────────────────────────
suspend fun ProfileViewModel.uploadAvatar(uri: Uri) {
    // Every path below clears isUploading, the early return when openInputStream gives null too.
    try {
        // Read bytes from URI with a buffered copy loop
        val inputStream = context.contentResolver.openInputStream(uri)
            ?: return uiState.update { it.copy(isUploading = false) }
        // use closes the stream when the copy ends, and when it throws.
        val bytes = inputStream.use { stream ->
            val buf = java.io.ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, stream.available()))
            // Each read takes up to DEFAULT_BUFFER_SIZE bytes. The output buffer's starting size
            // uses available() only as an estimate and grows past it as needed.
            val chunk = ByteArray(DEFAULT_BUFFER_SIZE)
            var read: Int
            // read returns -1 only at end of stream. A 0 return just loops again.
            while (stream.read(chunk).also { read = it } >= 0) {
                // Only the bytes actually read are copied, so a 300-byte final read appends 300
                // bytes, not the whole chunk.
                buf.write(chunk, 0, read)
            }
            buf.toByteArray()
        }
        // Detect content type from URI
        val mimeType = context.contentResolver.getType(uri) ?: "image/jpeg"
        // An unparsable type gives a null media type, so the body is sent without a content type.
        val requestBody = bytes.toRequestBody(mimeType.toMediaTypeOrNull())
        // The part is made from the body alone, with no extra headers. On the returned result,
        // exactly one of the onSuccess and onFailure branches runs.
        remoteDataSource.uploadAvatar(MultipartBody.Part.create(requestBody))
            .onSuccess { resp ->
                // Make sure the stored avatar path starts with "/"
                val correctedUrl = if (resp.avatarUrl.startsWith("/")) resp.avatarUrl else "/${resp.avatarUrl}"
                // For example, "avatars/a.png" is stored as "/avatars/a.png".
                uiState.update { it.copy(avatarUrl = correctedUrl, isUploading = false) }
            }
            .onFailure {
                // A failed result ends the upload the same way. Thrown exceptions, cancellation
                // included since it is an Exception, reach the catch below and do the same.
                uiState.update { it.copy(isUploading = false) }
            }
    } catch (_: Exception) {
        // Read or request exceptions still end the uploading state.
        uiState.update { it.copy(isUploading = false) }
    }
}
