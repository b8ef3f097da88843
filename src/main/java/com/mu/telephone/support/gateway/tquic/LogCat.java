/*
 * Prints timing lines to standard output: updateStart and updateEnd mark a span, and calc reports
 * that span plus the time since the previous calc or since construction.
 */
package com.mu.telephone.support.gateway.tquic;

/**
 * 日志输出
 */
public class LogCat {
    /** 开始时间 */
    private long s1;
    /** 结束时间 */
    private long s2;
    /** 上次输出时间 */
    private long s3;

    /**
     * 初始化日志输出工具
     */
    public LogCat() {
        s1 = System.currentTimeMillis();
        s2 = System.currentTimeMillis();
        s3 = System.currentTimeMillis();
    }

    /**
     * 耗时计算
     */
    public void updateStart() {
        s1 = System.currentTimeMillis();
    }

    /**
     * 耗时计算
     */
    public void updateEnd() {
        s2 = System.currentTimeMillis();
    }

    /**
     * 输出耗时
     */
    public void calc(String str) {
        long s4 = System.currentTimeMillis();
        // runTime uses the marks exactly as last set, so calling calc without a fresh updateEnd
        // reports a stale or negative span.
        System.out.println(String.format("%s: runTime=%d, intervalTime=%d", str, s2 - s1, s4 - s3));
        s3 = s4;
    }
}
