/*
 * Holder for a title, url and three flags, or for a raw string array. Shorter constructors fill
 * missing flags with false: ParamConfig(t, u) equals ParamConfig(t, u, false, false, false). Two
 * string arguments pick the (title, url) constructor over the varargs one, which sets only values
 * and leaves the rest null or false.
 */
package options;

public class ParamConfig {
  public String title;
  public String url;
  public boolean enabled;
  public boolean visible;
  public boolean cancelable;
  public String[] values;

  public ParamConfig(String... params) {
    values = params;
  }

  public ParamConfig(String title, String url) {
    this(title, url, false, false, false);
  }

  public ParamConfig(String title, String url, boolean enabled, boolean visible) {
    this(title, url, enabled, visible, false);
  }

  public ParamConfig(String title, String url, boolean enabled, boolean visible, boolean cancelable) {
    this.title = title;
    this.url = url;
    this.enabled = enabled;
    this.visible = visible;
    this.cancelable = cancelable;
  }
}
