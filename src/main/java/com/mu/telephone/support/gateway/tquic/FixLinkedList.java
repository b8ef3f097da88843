/*
 * A LinkedList whose add(T) evicts the head first when the size would pass the capacity.
 */
package com.mu.telephone.support.gateway.tquic;

import java.util.LinkedList;

/**
 * 简单的固定数量的链表
 */
public class FixLinkedList<T> extends LinkedList<T> {
    /** 容量 */
    private int capacity;

    /**
     * @param capacity
     *            默认容量
     */
    public FixLinkedList(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public boolean add(T e) {
        // Example: capacity 3 holding a, b, c; add(d) removes a, leaving b, c, d.
        if (size() + 1 > capacity) {
            super.removeFirst();
        }
        return super.add(e);
    }
}
