package com.dallenor.core.common.imageloader.cache.memory;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * ClassName:PercentageMemoryCache
 * 以百分比的方式确定内存缓存大小
 */
public class PercentageMemoryCache implements MemoryCache {

    /**
     * Access order is on, so iteration starts at the least recently used entry, and trimToSize
     * evicts that entry first.
     */
    private final LinkedHashMap<String, Bitmap> map;

    /**
     * Limit in bytes. For example, a maxMemory of 268,435,456 at 20% gives 53,687,091.
     */
    private final int maxSize;
    /** Size of this cache in bytes */
    private int size;

    /**
     * @param availableMemoryPercent 可用内存占比(0<%<100)
     */
    public PercentageMemoryCache(int availableMemoryPercent) {
        // Values of 100 and above are rejected later by getMemoryCacheSizePercentage.
        if (availableMemoryPercent <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = getMemoryCacheSizePercentage(availableMemoryPercent);
        this.map = new LinkedHashMap<String, Bitmap>(0, 0.75f, true);
    }

    /**
     * Returns the Bitmap for {@code key} if it exists in the cache. If a Bitmap was not cached, {@code
     * null} is returned.
     */
    @Override
    public final Bitmap get(String key) {
        Objects.requireNonNull(key, "key == null");
        synchronized (this) {
            return map.get(key);
        }
    }

    /**
     * Caches {@code bitmap} for {@code key}. The Bitmap is moved to the head of the queue.
     *
     * @return 返回值一直为true
     */
    @Override
    public final boolean put(String key, Bitmap bitmap) {
        if (key == null || bitmap == null) {
            throw new NullPointerException("key == null || value == null");
        }

        synchronized (this) {
            // The new bitmap's size is added first and a replaced bitmap's size is subtracted, so
            // size stays the sum over current entries.
            size += sizeOf(key, bitmap);
            Bitmap previous = map.put(key, bitmap);
            if (previous != null) {
                size -= sizeOf(key, previous);
            }
        }

        // Trimming runs outside the lock and reacquires it on each pass. A bitmap larger than
        // maxSize is evicted right away, the one just added included, yet put still returns true.
        trimToSize(maxSize);
        return true;
    }

    /** Remove the eldest entries until the total of remaining entries is at or below the requested size. */
    private void trimToSize(int maxSize) {
        while (true) {
            synchronized (this) {
                // A negative size, or a non-zero size with no entries, means sizeOf gave different
                // results for the same bitmap.
                if (size < 0 || (map.isEmpty() && size != 0)) {
                    throw new IllegalStateException(getClass().getName() + ".sizeOf() is reporting inconsistent results!");
                }

                if (size <= maxSize || map.isEmpty()) {
                    break;
                }

                Map.Entry<String, Bitmap> toEvict = map.entrySet().iterator().next();
                if (toEvict == null) {
                    break;
                }
                String key = toEvict.getKey();
                Bitmap value = toEvict.getValue();
                map.remove(key);
                size -= sizeOf(key, value);
            }
        }
    }

    /**
     * Removes the entry for {@code key} if it exists.
     *
     * @return the previous Bitmap mapped by {@code key}.
     */
    @Override
    public final Bitmap remove(String key) {
        Objects.requireNonNull(key, "key == null");

        synchronized (this) {
            Bitmap previous = map.remove(key);
            if (previous != null) {
                size -= sizeOf(key, previous);
            }
            return previous;
        }
    }

    @Override
    public Collection<String> keys() {
        synchronized (this) {
            return new HashSet<String>(map.keySet());
        }
    }

    @Override
    public void clear() {
        // No size is below -1, so the loop empties the whole map. Trimming to 0 would leave
        // zero-sized entries behind.
        trimToSize(-1); // -1 will evict 0-sized elements
    }

    /**
     * Returns the size <b>in bytes</b> of the Bitmap for {@code key}.
     */
    private int sizeOf(String key, Bitmap value) {
        // Counts row stride times height. For example, a 100x100 RGB_565 bitmap has 200 row bytes,
        // giving 20,000 bytes.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public final synchronized String toString() {
        return String.format("LruCache[maxSize=%d]", maxSize);
    }

    /**
     * @param availableMemoryPercent 0<availableMemoryPercent<100
     *
     * @return (int) (Runtime.getRuntime().maxMemory() * (availableMemoryPercent / 100f))
     */
    private int getMemoryCacheSizePercentage(int availableMemoryPercent) {
        if (availableMemoryPercent <= 0 || availableMemoryPercent >= 100) {
            throw new IllegalArgumentException(
                    "availableMemoryPercent must be in range (0 < % < 100)");
        }
        // The float product is truncated toward zero by the int cast.
        return (int) (Runtime.getRuntime().maxMemory() * (availableMemoryPercent / 100f));
    }

}
