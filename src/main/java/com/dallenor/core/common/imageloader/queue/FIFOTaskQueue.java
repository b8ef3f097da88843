package com.dallenor.core.common.imageloader.queue;

import java.util.concurrent.LinkedBlockingQueue;

public class FIFOTaskQueue extends LinkedBlockingQueue<Runnable> {
}
