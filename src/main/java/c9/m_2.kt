/*
 * Applies received settings to the connection. Unless clearPrevious is set, it merges them over
 * the current ones, stores the result in D, queues a kind-0 k_2 to notify the listener and writes
 * the result through J. It then shifts every open stream's f by the change in a().
 */
package c9

import java.io.IOException
import kotlin.jvm.internal.Ref

class m_2(
  name: String,
  val reader: n_2,
  val settings: e0_2
) : y8.a_2(name, true) {
  val clearPrevious: Boolean = false

  override fun a(): Long {
    val finalSettings = Ref.ObjectRef<e0_2>()
    reader.m.run {
      var newSettings = settings
      var delta: Long
      val streamsToNotify: Array<a0_2>?
      synchronized(J) {
        synchronized(this) {
          val oldSettings = D
          if (!clearPrevious) {
            newSettings = e0_2().apply {
              b(oldSettings)
              b(newSettings)
            }
          }
          finalSettings.element = newSettings
          // For example, if a() goes from 100 to 150, delta is 50 and each stream's f rises by 50.
          delta = newSettings.a().toLong() - oldSettings.a()
          streamsToNotify = if (delta != 0L && n.isNotEmpty()) {
            n.values.toTypedArray()
          } else {
            null
          }
          D = finalSettings.element
          v.c(k_2(
              "$o onSettings", this, finalSettings, 0), 0L)
        }
        try {
          J.a(finalSettings.element)
        } catch (e: IOException) {
          b(e)
        }

      }
      streamsToNotify?.forEach {
        synchronized(it) {
          it.f += delta
          if (delta > 0) {
            (it as Object).notifyAll()
          }
        }
      }

      return -1L
    }
  }
}
