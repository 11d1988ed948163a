package ads.tracking.util;

/**
 * The owner a ResponseHolderCallback is made for (the callback keeps it; it calls nothing on it).
 */
public interface ResponseHolder {
}
