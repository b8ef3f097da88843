package com.dallenor.core.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import mobi.obreto.gsp.common.utils.SmileUtils;
import mobi.obreto.gsp.ui.adapter.ExpressionAdapter;

/**
 * 表情面板：SmileUtils的表情按序号排成格子，每页(PAGE_SIZE个)之后是删除键(-1)；
 * 点击项通过setOnItemClickListener回调，getItem(position)是表情序号或-1
 */
public class FaceView extends GridView {

    private static final int COLUMNS = 7;
    private static final int PAGE_SIZE = 20;

    public FaceView(Context context) {
        this(context, null);
    }

    public FaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(COLUMNS);
        List<Integer> items = new ArrayList<>();
        for (int i = 0; i < SmileUtils.MAX_NUMBER; i++) {
            items.add(i);
            if ((i + 1) % PAGE_SIZE == 0 || i == SmileUtils.MAX_NUMBER - 1) {
                items.add(-1);
            }
        }
        setAdapter(new ExpressionAdapter(context, 0, items));
    }
}
