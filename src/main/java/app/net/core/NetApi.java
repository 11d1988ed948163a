package app.net.core;

/**
 * Marks a screen that issues reading-module requests (it keeps them and disposes them when it
 * ends).
 */
public interface NetApi {
}
