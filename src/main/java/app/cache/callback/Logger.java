/*
 * Logging facade whose overloads all have empty bodies, so calls compile but record nothing.
 */
package app.cache.callback;

// 空实现，调用不产生任何效果
public final class Logger {
  public static void log() {
  }

  public static void log(String str) {
  }

  public static void log(String str, Object obj) {
  }

  public static void log(String str, Object obj, Object obj2, Object obj3) {
  }
}
