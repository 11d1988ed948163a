/*
 * Tracks whether a resource has been released: create returns an implementation holding a volatile
 * flag, setReleased changes that flag, and ensureNotReleased throws IllegalStateException once it
 * is true.
 */
package app.cache.callback;

import androidx.annotation.NonNull;

public abstract class ReleaseGuard {

  public ReleaseGuard(ConstructorTag tag) {
    this();
  }

  @NonNull
  public static ReleaseGuard create() {
    return new ReleaseGuardImpl();
  }

  public ReleaseGuard() {
  }

  /**
   * 用来标记状态
   *
   * @param isReleased 是否已经释放
   * */
  public abstract void setReleased(boolean isReleased);
  /**
   * 方法，用来检查资源是否已释放，如果已释放则抛出异常
   *
   * */
  public abstract void ensureNotReleased();

  private static class ReleaseGuardImpl extends ReleaseGuard {
    // 这个标记用来理他的在其它线程中的可见性
    public volatile boolean released;

    public ReleaseGuardImpl() {
      super(null);
    }

    @Override
    public void setReleased(boolean z) {
      released = z;
    }

    @Override
    public void ensureNotReleased() {
      // The flag can be set back to false, after which this check passes again.
      if (!released) {
        return;
      }
      throw new IllegalStateException("Already released");
    }
  }

}
