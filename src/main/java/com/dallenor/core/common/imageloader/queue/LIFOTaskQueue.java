package com.dallenor.core.common.imageloader.queue;

import com.nostra13.universalimageloader.core.assist.deque.LIFOLinkedBlockingDeque;

public class LIFOTaskQueue extends LIFOLinkedBlockingDeque<Runnable> {
}
