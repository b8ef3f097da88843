/*
 * Pushes a loading-footer state from an observable field into a PageView: on each change it reads
 * the sender's current LoadingFooter.State and passes it to setState. The nested Factory creates
 * the two field types this callback accepts, so a view model can build its state field and have
 * this adapter observe it.
 */
package com.dallenor.app.ui.mvvm.adapter;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.dallenor.core.component.view.pageview.LoadingFooter;
import com.dallenor.core.component.view.pageview.PageView;
import com.dallenor.core.mvvm.observable.AlwaysObservableField;

public class PageListStateAdapter extends Observable.OnPropertyChangedCallback {

    public static final class Factory {

        private Factory() {
            //this class cannot be instantiated
        }

        public static AlwaysObservableField<LoadingFooter.State> newAlwaysObservableState() {
            return new AlwaysObservableField<>();
        }

        public static ObservableField<LoadingFooter.State> newObservableState() {
            return new ObservableField<>();
        }
    }

    private final PageView mPageView;

    public PageListStateAdapter(PageView pageView) {
        mPageView = pageView;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // Fields of other kinds throw UnsupportedOperationException. The unchecked casts assume
        // the field holds LoadingFooter.State, and a null value is passed on to setState as it is.
        if (sender instanceof AlwaysObservableField) {
            AlwaysObservableField<LoadingFooter.State> state = (AlwaysObservableField<LoadingFooter.State>) sender;
            mPageView.setState(state.get());
        } else if (sender instanceof ObservableField) {
            ObservableField<LoadingFooter.State> state = (ObservableField<LoadingFooter.State>) sender;
            mPageView.setState(state.get());
        } else {
            throw new UnsupportedOperationException();
        }
    }
}
