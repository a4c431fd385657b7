package app.util

/**
 * Implementers must supply all three strings, none nullable.
 */
interface Labeled {

    val title: String
    val subtitle: String
    val description: String

}
