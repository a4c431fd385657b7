/*
 * Keeps ThrowableSuppressor's suppress behaviour and returns a new PlatformStrategy on every
 * createStrategy call; open, so subclasses may override.
 */
package app.exceptions.factory

import app.exceptions.jdk7.ThrowableSuppressor
import app.strategy.Strategy
import app.strategy.platform.PlatformStrategy

public open class SuppressionStrategyFactory : ThrowableSuppressor() {
    override fun createStrategy(): Strategy = PlatformStrategy()
}
