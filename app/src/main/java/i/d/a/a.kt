package i.d.a

/**
 * A version read from its text, such as "2.1.0": h is the major number and i the minor one;
 * a part that is missing or not a number counts as 0.
 */
class a(version: String) {
    private val parts = version.trim().split('.').map { it.toIntOrNull() ?: 0 }
    val h: Int = parts.getOrElse(0) { 0 }
    val i: Int = parts.getOrElse(1) { 0 }
}
