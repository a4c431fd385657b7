package app.exceptions.jdk7

import app.exceptions.PlatformSupport

open class ThrowableSuppressor : PlatformSupport() {

    /**
     * Relies on [Throwable.addSuppressed], which needs Java 7 or higher.
     */
    override fun suppress(cause: Throwable, exception: Throwable) {
        return cause.addSuppressed(exception)
    }
}
