package com.dallenor.core.component.view.pageview;

import mobi.obreto.gsp.ui.widget.OnLoadNextListener;

/**
 * A list that loads its content page by page.
 */
public interface PageView {

    void setLoadNextListener(OnLoadNextListener listener);

    void setState(LoadingFooter.State state);
}
