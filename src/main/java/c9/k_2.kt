package c9

import java.io.IOException
import kotlin.jvm.internal.Ref

class k_2(
  name: String,
  val connection: t_2,
  val payload: Any,
  val kind: Int
) : y8.a_2(name, true) {

  // Kind 0 passes the settings held in the ref to the listener; any other kind passes it a stream.
  override fun a(): Long {
    when (kind) {
      0 -> {
        connection.m.a(
            connection, (payload as Ref.ObjectRef<*>).element as e0_2)
        return -1L
      }
      else -> {
        try {
          connection.m.b(payload as a0_2)
        } catch (e: IOException) {
          d9.m_2.i(4,
              "Http2Connection.Listener failure for ${connection.o}", e)
          // If the listener throws, the stream is closed with PROTOCOL_ERROR; a failure while
          // closing is swallowed so the task still returns.
          try {
            (payload as a0_2).c(b_2.PROTOCOL_ERROR, e)
          } catch (ignored: IOException) {
          }

        }

        return -1L
      }
    }
  }
}
