/*
 * Hands out Loggers that all share one bounded queue. A single daemon thread, started when the
 * class loads, drains that queue, so log tasks run one at a time in queue order.
 */
package org.solmeza;

import java.util.concurrent.LinkedBlockingQueue;

public class LoggerFactory {

    /**
     * Holds at most 4096 pending tasks; once it is full, Logger's offer calls drop new entries.
     */
    private static LinkedBlockingQueue<Runnable> runnableList = new LinkedBlockingQueue<>(4096);

    private static Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {
            while (true) {
                // An interrupt ends the worker for good; any other exception from a task is
                // printed and the loop continues.
                try {
                    Runnable typeNode = runnableList.take();
                    typeNode.run();
                } catch (InterruptedException e) {
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    });

    static {
        // Marked as a daemon so that the endless worker does not keep the process alive.
        thread.setDaemon(true);
        thread.start();
    }


    public static Logger getLogger(Class<?> clazz) {
        return new Logger(clazz, runnableList);
    }
}
