package com.dallenor.app.ui.activity.welcome;

import java.util.List;

/**
 * This class will to choose object between list items. This object was used to provide as the object container to both swap and get current object.
 * <p/>
 * This class does not save any data relative to the list.
 */
public class ObjectChoose<T>
{
    private final List<T> mList;
    private int mCurrentIndex;
    private int mLastIndex;

    public ObjectChoose(List<T> list)
    {
        mList = list;

        mCurrentIndex = 0;
        mLastIndex = 0;
    }

    /**
     * This object will be changed when you call <b>next()</b>.
     *
     * @return the last index object.
     */
    public T last()
    {
        return mList.get(mLastIndex);
    }

    /**
     * Return one next object.
     *
     * @return The index object of list.
     */
    public T next()
    {
        // Keep the index being handed out so last() returns this same object until next() is
        // called again.
        mLastIndex = mCurrentIndex;

        T t = mList.get(mLastIndex);

        mCurrentIndex++;

        // Wrap to the start after the final item: with three items, next() returns 0, 1, 2, 0, ...
        // An empty list fails on get().
        if (mList.size() <= mCurrentIndex)
            mCurrentIndex = 0;

        return t;
    }

    public int getCurrentIndex()
    {
        return mCurrentIndex;
    }

    public int getLastIndex()
    {
        return mLastIndex;
    }

}
