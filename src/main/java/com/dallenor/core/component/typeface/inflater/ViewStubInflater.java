/*
 * Inflates a ViewStub and applies the named typeface to the view it was replaced by.
 */
package com.dallenor.core.component.typeface.inflater;

import android.view.View;
import android.view.ViewStub;

import com.dallenor.core.component.typeface.util.TypeFaceUtil;

public final class ViewStubInflater {
    private ViewStubInflater() {
    }

    public static View inflate(ViewStub stub, String typefaceName) {
        // ViewStub.inflate removes the stub from its parent, so this works only once per stub.
        View view = stub.inflate();
        TypeFaceUtil.typeface(view, typefaceName);
        return view;
    }
}
