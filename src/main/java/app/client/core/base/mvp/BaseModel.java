package app.client.core.base.mvp;

/**
 * The data side of a presenter; released when its screen goes away.
 */
public interface BaseModel {
    void release();
}
