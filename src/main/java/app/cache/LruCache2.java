package app.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 自定义的 LRU 缓存实现
 */
public class LruCache2<T, Y> {
  /**
   * Access order is on, so get() and put() move an entry to the end and iteration starts at the
   * least recently used entry.
   */
  public final Map<T, Y> map = new LinkedHashMap<T, Y>(100, 0.75f, true); // 使用泛型 T 和 Y，记录访问顺序
  public final long initialMaxSize; // 初始最大缓存容量
  /**
   * maxSize is the limit enforced by trimToMax(); initialMaxSize keeps the value passed to the
   * constructor.
   */
  public long maxSize; // 当前的最大缓存容量
  public long size; // 当前缓存的大小

  /**
   * 构造函数
   *
   * @param size 最大缓存容量
   */
  public LruCache2(long size) {
    this.initialMaxSize = size;
    this.maxSize = size;
  }

  /**
   * 获取当前的最大缓存容量
   *
   * @return 当前最大缓存容量
   */
  public synchronized long getMaxSize() {
    return maxSize;
  }

  /**
   * 获取缓存中的值
   *
   * @param key 缓存的键
   * @return 对应的缓存值，不存在时返回 null
   */
  @Nullable
  public synchronized Y get(@NonNull T key) {
    return map.get(key);
  }

  /**
   * 将资源放入缓存，如果已存在则更新，不存在则添加
   *
   * @param key   缓存的键
   * @param value 缓存的值
   * @return 之前的旧值，如果没有则返回 null
   */
  @Nullable
  public synchronized Y put(@NonNull T key, @Nullable Y value) {
    final long itemSize = sizeOf(value); // 计算资源大小
    // An item at least as large as the whole limit is never stored. It is handed to onItemEvicted
    // at once, and the map and size are left unchanged.
    if (itemSize >= maxSize) {
      onItemEvicted(key, value); // 如果资源大小不小于最大缓存容量，触发回调并返回 null
      return null;
    }

    if (value != null) {
      // The new size is added before the old value's size is subtracted. With the default sizeOf
      // of 1, replacing a key leaves size unchanged.
      size += itemSize; // 更新缓存大小
    }

    final Y old = map.put(key, value); // 添加或替换资源值
    if (old != null) {
      size -= sizeOf(old); // 更新缓存大小
      // Putting an equal value again does not report the old one as evicted.
      if (!old.equals(value)) {
        onItemEvicted(key, old); // 触发回调
      }
    }
    // With maxSize 3 and sizeOf 1, putting a fourth distinct key evicts the least recently
    // accessed entry.
    trimToMax(); // 调整缓存大小
    return old;
  }

  /**
   * 移除缓存中的资源
   *
   * @param key 要移除的键
   * @return 被移除的值，如果不存在则返回 null
   */
  @Nullable
  public synchronized Y remove(@NonNull T key) {
    final Y value = map.remove(key);
    if (value != null) {
      size -= sizeOf(value); // 更新缓存大小
    }
    return value;
  }

  // 清空缓存
  public void clearMemory() {
    trimToSize(0); // 释放所有缓存
  }

  // 将缓存缩减到不超过指定大小
  public synchronized void trimToSize(long size) {
    Map.Entry<T, Y> last; // 遍历缓存
    // Each pass removes the current head, which is the least recently used entry, until size is at
    // or below the target.
    while (this.size > size) {
      final Iterator<Map.Entry<T, Y>> cacheIterator = map.entrySet().iterator();
      last = cacheIterator.next();
      final Y toRemove = last.getValue();
      this.size -= sizeOf(toRemove); // 更新缓存大小
      final T key = last.getKey();
      cacheIterator.remove(); // 移除最少使用的资源
      onItemEvicted(key, toRemove); // 触发回调
    }
  }

  public final void trimToMax() {
    trimToSize(maxSize); // 调整缓存到最大容量
  }

  // 当缓存中的资源被驱逐时的回调方法
  public void onItemEvicted(@NonNull T key, @Nullable Y value) {
    // 默认空实现，子类可以根据需要重写
  }

  // 获取资源的大小
  public int sizeOf(@Nullable Y value) {
    return 1; // 默认返回 1
  }
}
