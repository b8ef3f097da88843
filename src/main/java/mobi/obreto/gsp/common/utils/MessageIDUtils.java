/*
 * Produces increasing millisecond-valued message IDs: the clock is cut to whole seconds, and under
 * a shared lock each further call in the same second adds one. For example, three calls in second
 * 5 give 5000, 5001, 5002.
 */
package mobi.obreto.gsp.common.utils;

import java.util.concurrent.locks.ReentrantLock;

/**
 * 获取时间戳作为messageId
 */
public class MessageIDUtils {
	/**
	 * 请求时间毫秒
	 */
	private static long lastTimeMillis =0;
	/**
	 * 请求时间秒
	 */
	private static  long lastTimesecond = 0;
	
	private static final ReentrantLock lock = new ReentrantLock();
	/**
	 * 获取发送时间时戳
	 * @return 返回生成的UUID
	 */
	public static long timeBasedUUID(){
		long curTimeSecond = System.currentTimeMillis() / 1000;
		long curTimeMillis = curTimeSecond * 1000;
		lock.lock();
		try {
			// If the clock goes backwards, the else branch still runs, so values keep rising from
			// the last one handed out.
			if(curTimeSecond > lastTimesecond){
				lastTimesecond = curTimeSecond;
				lastTimeMillis = curTimeMillis;
			}else{
				// 同一秒内递增毫秒值，保证唯一
				lastTimeMillis = lastTimeMillis + 1;
			}
    			curTimeMillis = lastTimeMillis;
		}finally {
			lock.unlock();
		}
	    return curTimeMillis;
	}
	
}
