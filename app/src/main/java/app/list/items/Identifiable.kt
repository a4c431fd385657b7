package app.list.items

/**
 * An item that a list tells apart from the others by its id.
 */
interface Identifiable {
    fun getItemId(): Long
}
