package i.d.a

/**
 * A version read from its text, such as "2.1.0": its major and minor numbers;
 * a part that is missing or not a number counts as 0.
 */
class Version(version: String) {
    private val parts = version.trim().split('.').map { it.toIntOrNull() ?: 0 }
    val major: Int = parts.getOrElse(0) { 0 }
    val minor: Int = parts.getOrElse(1) { 0 }
}
