package app.exceptions

import app.strategy.Strategy
import app.strategy.platform.PlatformStrategy

/**
 * Base of the platform-dependent helpers; subclasses pick what the running platform offers.
 */
public open class PlatformSupport {
    /**
     * Without platform support the exception is dropped.
     */
    public open fun suppress(cause: Throwable, exception: Throwable) {
    }

    public open fun createStrategy(): Strategy = PlatformStrategy()
}
