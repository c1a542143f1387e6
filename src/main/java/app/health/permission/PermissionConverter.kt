/*
 * Converts between permission strings and Permission objects: kind 0 wraps a string input into a
 * new Permission, and any other kind returns the result of calling r() on the input Permission's
 * m.
 */
package app.health.permission

import androidx.health.platform.client.permission.Permission
import androidx.health.platform.client.proto.p1_2

class PermissionConverter(private val kind: Int) : (Any?) -> Any? {
    companion object {
        val stringToPermission = PermissionConverter(0)
        val permissionToProto = PermissionConverter(1)
    }

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> Permission(p1_2.s().apply {
            c()
            p1_2.q(m as p1_2, input as String)
        }.a() as p1_2)
        else -> (input as Permission).m.r()
    }
}
