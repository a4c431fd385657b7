/*
 * Default Strategy from PlatformSupport.createStrategy; open for subclassing.
 */
package app.strategy.platform

import app.strategy.Strategy

public open class PlatformStrategy : Strategy
