package com.lanvinor.tihochat.ui.view;

import android.view.View;

public interface OnItemViewClick<T> {
    void onClick(View v, T item);
}
