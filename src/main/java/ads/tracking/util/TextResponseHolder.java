package ads.tracking.util;

/**
 * The owner a ResultCallbackAdapter is made for (the adapter keeps it; it calls nothing on it).
 */
public interface TextResponseHolder {
}
