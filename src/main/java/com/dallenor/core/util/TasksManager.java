/*
 * Tracks cancellation tokens handed out to callers so they can be cancelled later by name or all
 * at once. Each getCancelToken call registers a new token with its own bolts
 * CancellationTokenSource; cancel and cancelAll walk the shared list, remove each matching token
 * whose permission flag is set, and cancel its source. Tokens with the flag cleared stay listed
 * and are skipped.
 */
package com.dallenor.core.util;

import bolts.CancellationTokenSource;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import mobi.obreto.base.common.logger.Logger;

public class TasksManager {

    /**
     * Tokens leave this list only when cancelled through this manager.
     */
    private final List<CancelToken> mList = new LinkedList<>();

    public CancelToken getCancelToken() {
        final CancelToken cancelToken = new CancelToken();
        mList.add(cancelToken);
        return cancelToken;
    }

    public CancelToken getCancelToken(String name) {
        final CancelToken cancelToken = new CancelToken(name);
        mList.add(cancelToken);
        return cancelToken;
    }

    /**
     * Several tokens may share a name, and all matching ones are cancelled; unnamed tokens never
     * match.
     */
    public void cancel(String tokenName) {
        final Iterator<CancelToken> iterator = mList.iterator();
        while (iterator.hasNext()) {
            CancelToken cancelToken = iterator.next();
            if (cancelToken.getCancelPermission()
                    && tokenName.equals(cancelToken.getTokenName())) {
                // Removing through the iterator keeps the list walk valid while entries are
                // dropped.
                iterator.remove();
                cancelToken.getTokenSource().cancel();
                Logger.d("Task:" + cancelToken.getTokenName());
            }
        }
    }

    public void cancelAll() {
        final Iterator<CancelToken> iterator = mList.iterator();
        while (iterator.hasNext()) {
            CancelToken cancelToken = iterator.next();
            if (cancelToken.getCancelPermission()) {
                iterator.remove();
                cancelToken.getTokenSource().cancel();
                Logger.d("Task:" + cancelToken.getTokenName());
            }
        }
    }

    public static class CancelToken {
        private String tokenName;
        /**
         * When false, cancel and cancelAll leave this token listed and uncancelled.
         */
        private boolean cancelPermission = true;
        private final CancellationTokenSource tokenSource;

        public CancelToken() {
            tokenSource = new CancellationTokenSource();
        }

        public CancelToken(String tokenName) {
            this.tokenName = tokenName;
            tokenSource = new CancellationTokenSource();
        }

        public String getTokenName() {
            return tokenName;
        }

        public boolean getCancelPermission() {
            return cancelPermission;
        }

        public void setCancelPermission(boolean cancelPermission) {
            this.cancelPermission = cancelPermission;
        }

        public CancellationTokenSource getTokenSource() {
            return tokenSource;
        }
    }
}
