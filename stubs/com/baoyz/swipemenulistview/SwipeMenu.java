// Stand-in for the SwipeMenu of com.baoyz.swipemenulistview (not served by Maven Central), written from the app's
// callers: the menu items of one row of a SwipeMenuListView.
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    final List<SwipeMenuItem> mItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }
}
