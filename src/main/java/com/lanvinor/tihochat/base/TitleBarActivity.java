/*
 * Adds a title bar on top of BaseActivity: iniView takes the title binding from the subclass
 * before calling initContentView. The setters then change the title text, the right action, shown
 * either as text or as an image, and the left action's visibility.
 */
package com.lanvinor.tihochat.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import mobi.obreto.gsp.databinding.TitleLayoutBinding;

public abstract class TitleBarActivity<T extends ViewDataBinding> extends BaseActivity<T> {
    /**
     * Stays null until iniView runs, or if getTitleBinding returns null; every setter then returns
     * without effect.
     */
    private TitleLayoutBinding titlebinding;

    public abstract TitleLayoutBinding getTitleBinding();

    public abstract void initContentView();

    @Override
    public void iniView() {
        // Fetched before initContentView so that setters called from there already work.
        titlebinding = getTitleBinding();
        initContentView();
    }


    public void setTitlename(String name)
    {
        if(titlebinding==null){
            return;
        }
        titlebinding.titleName.setText(name);
    }


    public void setTitlename(int resId)
    {
        if(titlebinding==null){
            return;
        }
        titlebinding.titleName.setText(resId);
    }


    public void setRightMenuText(String text, View.OnClickListener listener)
    {
        if(titlebinding==null){
            return;
        }

        // Showing the text hides the image, so only one right action is visible; setRightMenuImage
        // does the opposite.
        titlebinding.rightActionTxt.setVisibility(View.VISIBLE);
        titlebinding.rightActionImg.setVisibility(View.GONE);
        titlebinding.rightActionTxt.setText(text);
        titlebinding.rightActionTxt.setOnClickListener(listener);

    }


    public void setRightMenuText(int res, View.OnClickListener listener){
        if(titlebinding==null){
            return;
        }

        titlebinding.rightActionTxt.setVisibility(View.VISIBLE);
        titlebinding.rightActionImg.setVisibility(View.GONE);
        titlebinding.rightActionTxt.setText(res);
        titlebinding.rightActionTxt.setOnClickListener(listener);
    }



    public void setRightMenuImage(int resId, View.OnClickListener listener)
    {
        if(titlebinding==null){
            return;
        }
        titlebinding.rightActionTxt.setVisibility(View.GONE);
        titlebinding.rightActionImg.setVisibility(View.VISIBLE);
        titlebinding.rightActionImg.setImageResource(resId);
        titlebinding.rightActionImg.setOnClickListener(listener);

    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    public void setLeftMenuVisible(int visibility) {
        if(titlebinding==null){
            return;
        }
        titlebinding.leftAction.setVisibility(visibility);
    }
}
