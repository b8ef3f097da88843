/*
 * LRU disk cache whose get does not return null. On a miss it returns the path the URI would be
 * stored at, named by the same FileNameGenerator under the cache directory, whether or not that
 * file exists.
 */
package com.dallenor.core.common.imageloader.cache.disc;

import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.io.File;
import java.io.IOException;

public class LimitedDiscCache extends LruDiskCache {
    private final File mCacheDir;

    public LimitedDiscCache(File cacheDir, FileNameGenerator fileNameGenerator, long sizeLimit) throws IOException {
        super(cacheDir, fileNameGenerator, sizeLimit);
        this.mCacheDir = cacheDir;
    }

    @Override
    public File get(String imageUri) {
        File file = super.get(imageUri);
        if (null == file) {
            // Fall back to the expected cache location even if the file is not cached yet
            file = new File(mCacheDir, fileNameGenerator.generate(imageUri));
        }
        return file;
    }

}
