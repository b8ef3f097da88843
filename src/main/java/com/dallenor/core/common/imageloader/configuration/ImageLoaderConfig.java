package com.dallenor.core.common.imageloader.configuration;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.dallenor.core.common.imageloader.ThreadFactoryUtil;
import com.dallenor.core.common.imageloader.cache.disc.LimitedDiscCache;
import com.dallenor.core.common.imageloader.download.OkHttpImageDownloader;
import com.dallenor.core.common.imageloader.queue.FIFOTaskQueue;
import com.dallenor.core.common.imageloader.queue.LIFOTaskQueue;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.util.Md5Util;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import mobi.obreto.base.common.logger.Logger;

public class ImageLoaderConfig {

    private ImageLoaderConfig() {
    }

    private static ImageLoaderConfiguration mImageLoaderConfiguration;

    private static final int CORE_THREAD_COUNT = 3;
    private static final int THREAD_PRIORITY = 4;
    private static final int MAX_MEM_PER = 15;
    private static final int MAX_DISK_SIZE = 500 * 1024 * 1024;

    public static ImageLoaderConfiguration getImageLoaderConfiguration(Context context, boolean debug) {
        if (mImageLoaderConfiguration == null) {
            MemoryCache mMemoryCache = createMemoryCache(MAX_MEM_PER);
            Executor mExecutor = createTaskExecutor(CORE_THREAD_COUNT, THREAD_PRIORITY, QueueProcessingType.LIFO);
            Executor mCacheExecutor = createCacheExecutor(CORE_THREAD_COUNT, THREAD_PRIORITY, QueueProcessingType.FIFO);
            ImageDownloader mImageDownloader = createImageDownloader(context);
            ImageDecoder mImageDecoder = createImageDecoder(debug);
            DisplayImageOptions mDisplayImageOptions = getDefaultDisplayImageOptions();

            ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context).threadPoolSize(CORE_THREAD_COUNT)
                    .threadPriority(THREAD_PRIORITY)
                    .memoryCache(mMemoryCache)
                    .taskExecutor(mExecutor)
                    .taskExecutorForCachedImages(mCacheExecutor)
                    .imageDownloader(mImageDownloader)
                    .imageDecoder(mImageDecoder)
                    .defaultDisplayImageOptions(mDisplayImageOptions);
            if (debug) {
                builder.writeDebugLogs();
            }
            mImageLoaderConfiguration = builder.build();
        }

        return mImageLoaderConfiguration;
    }

    private static Executor createTaskExecutor(int threadCount, int threadPriority, QueueProcessingType queueProcessingType) {
        BlockingQueue<Runnable> taskQueue = createBlockingQueue(queueProcessingType);
        return new ThreadPoolExecutor(threadCount, threadCount, 0L, TimeUnit.MILLISECONDS, taskQueue,
                ThreadFactoryUtil.createThreadFactory("ImageLoaderTask", threadPriority));
    }

    private static Executor createCacheExecutor(int threadCount, int threadPriority, QueueProcessingType queueProcessingType) {
        BlockingQueue<Runnable> taskQueue = createBlockingQueue(queueProcessingType);
        return new ThreadPoolExecutor(threadCount, threadCount, 0L, TimeUnit.MILLISECONDS, taskQueue,
                ThreadFactoryUtil.createThreadFactory("ImageLoaderCache", threadPriority));
    }

    private static BlockingQueue<Runnable> createBlockingQueue(QueueProcessingType queueProcessingType) {
        if (QueueProcessingType.FIFO == queueProcessingType) {
            return new FIFOTaskQueue();
        } else if (QueueProcessingType.LIFO == queueProcessingType) {
            return new LIFOTaskQueue();
        } else {
            throw new UnsupportedOperationException();
        }
    }

    private static Md5FileNameGenerator createMd5FileNameGenerator() {
        return new Md5FileNameGenerator() {
            @Override
            public String generate(String imageUri) {
                if (TextUtils.isEmpty(imageUri)) {
                    return "";
                }
                return Md5Util.generate(imageUri);
            }
        };
    }

    private static MemoryCache createMemoryCache(int maxMemoryPer) {
        int memorySize = getMemoryCacheSizePercentage(maxMemoryPer);
        Logger.d(String.format("MemoryCache size:%.2fMB", 1.0d * memorySize / 1024 / 1024));
        MemoryCache memoryCache = new LruMemoryCache(memorySize);
        return memoryCache;
    }

    private static DiskCache createDiskCache(File cacheDir, FileNameGenerator name, long cacheMaxSize) {
        Logger.d("Create DiskCache:" + cacheDir.getAbsolutePath());
        DiskCache diskCache = null;
        try {
            diskCache = new LimitedDiscCache(cacheDir, name, cacheMaxSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Objects.requireNonNull(diskCache);
    }

    private static ImageDownloader createImageDownloader(Context context) {
        return new OkHttpImageDownloader(context, DaggerApplication.getAppComponent().getOkHttpClient());
    }

    private static ImageDecoder createImageDecoder(boolean debug) {
        return new BaseImageDecoder(debug);
    }

    private static DisplayImageOptions getDefaultDisplayImageOptions() {
        return new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    private static int getMemoryCacheSizePercentage(int availableMemoryPercent) {
        if (availableMemoryPercent < 0 || availableMemoryPercent > 100) {
            throw new IllegalArgumentException("availableMemoryPercent must be in range (0 < % < 100)");
        }
        long maxMemory = Runtime.getRuntime().maxMemory();
        return (int) (maxMemory * (availableMemoryPercent / 100f));
    }
}
