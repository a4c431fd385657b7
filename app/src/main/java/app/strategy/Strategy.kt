package app.strategy

/**
 * What PlatformSupport.createStrategy hands out.
 */
public interface Strategy
