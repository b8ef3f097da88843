/*
 * A bounded FIFO of TLV packets built on a ConcurrentLinkedQueue. put drops the oldest item once
 * the queue is over its cap, and peek blocks until an item arrives and is woken by put. poll and
 * remove take the head without waiting.
 */
package com.welmelin.video.avdata;

import com.welmelin.video.PhoneManager;
import com.welmelin.video.tlv.TlvData;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.solmeza.Logger;
import org.solmeza.LoggerFactory;

public class AVDataQueue {
	private Queue<TlvData> queue = new ConcurrentLinkedQueue<TlvData>();
	/**
	 * The cap uses integer division. For example, if frameTime*AudioFrame were 100 the cap is 20,
	 * and since put evicts only when the size exceeds the cap, the queue holds at most 21 items. A
	 * zero product throws ArithmeticException when the queue is constructed.
	 */
	private final int cacheSize = 2 * 1000 / (PhoneManager.frameTime * PhoneManager.AudioFrame);
	private Logger logger = LoggerFactory.getLogger(getClass());
	
	public AVDataQueue() {
	}
	
	public synchronized void put(TlvData data) {
		if (queue.size() > cacheSize) {
			logger.info("AVPlayBack", "put: data size>10");
			queue.poll();
		}
		queue.offer(data);
		// Waiters are woken only on the move from empty to one item, because peek waits only while
		// the queue is empty.
		if (queue.size() == 1)
			notifyAll();
	}
	public synchronized TlvData peek() throws InterruptedException {
		while(queue.size() == 0) {
			wait();
		}
		return queue.peek();
	}
	public void remove() {
		queue.poll();
	}
	
	public void clear() {
		queue.clear();
	}

	public TlvData getLstAVData() {
		if (queue.isEmpty())
			return null;
		// Walks the whole queue to reach the tail, so the cost grows with the queue size.
		Iterator<TlvData> iterator = queue.iterator();
		TlvData data = null;
		while(iterator.hasNext()) {
			data = iterator.next();
		}
		return data;
	}

	public TlvData getFstAVData() {
		if (queue.isEmpty())
			return null;
		return queue.peek();
	}

	public int getQueueSize() {
		return queue.size();
	}

	public TlvData poll() {
		return queue.poll();
	}
}
