package rmg.droid.rmgcore.utils

import java.security.MessageDigest

object HASH {
    /**
     * Lower-case hex MD5 of the UTF-8 bytes of s.
     */
    fun md5(s: String): String = MessageDigest.getInstance("MD5")
        .digest(s.toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }
}
