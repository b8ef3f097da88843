package com.dallenor.core.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import java.util.List;

/**
 * 讨论组头像：把成员头像拼成一张 size x size 的图（1张铺满，2-4张2x2，5-9张3x3，最多9张），格子之间留gap
 */
public final class PuzzleAvatarUtil {

    private static final int MAX_COUNT = 9;

    private PuzzleAvatarUtil() {
    }

    public static Bitmap puzzle(List<Bitmap> bitmaps, int size, int gap) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.LTGRAY);
        int count = Math.min(bitmaps.size(), MAX_COUNT);
        if (count == 0) {
            return result;
        }
        int columns = count == 1 ? 1 : count <= 4 ? 2 : 3;
        int rows = (count + columns - 1) / columns;
        int cell = (size - gap * (columns + 1)) / columns;
        // 行数不满时整体垂直居中
        int top = (size - rows * cell - (rows - 1) * gap) / 2;
        for (int i = 0; i < count; i++) {
            int row = i / columns;
            int column = i % columns;
            // 最后一行不满时水平居中
            int inRow = row == rows - 1 ? count - row * columns : columns;
            int left = (size - inRow * cell - (inRow - 1) * gap) / 2;
            int x = left + column * (cell + gap);
            int y = top + row * (cell + gap);
            Bitmap bitmap = bitmaps.get(i);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, new Rect(x, y, x + cell, y + cell), null);
            }
        }
        return result;
    }
}
