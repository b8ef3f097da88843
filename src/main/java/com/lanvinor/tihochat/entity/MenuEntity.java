package com.lanvinor.tihochat.entity;

/**
 * A menu row above the contact list: title, icon and a count badge.
 */
public class MenuEntity {
    private final int titleRes;
    private final int menuIconRes;
    private int count;

    public MenuEntity(int titleRes, int menuIconRes) {
        this.titleRes = titleRes;
        this.menuIconRes = menuIconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getMenuIconRes() {
        return menuIconRes;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
