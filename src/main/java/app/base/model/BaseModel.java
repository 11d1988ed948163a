package app.base.model;

import java.util.ArrayList;
import java.util.List;

import app.net.client.Disposable;

/**
 * Keeps the requests a model starts, and disposes them when the model is released.
 */
public abstract class BaseModel implements app.client.core.base.mvp.BaseModel {
    public List<Disposable> disposables = new ArrayList<>();

    @Override
    public void release() {
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
        disposables.clear();
    }
}
