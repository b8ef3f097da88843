package mobi.obreto.gsp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.component.fragment.BaseFragment;
import com.dallenor.core.util.TypeFaceDataBindingUtil;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.FragmentExploreBinding;

/**
 * The "explore" tab: AppComponent injects it (nothing) and its layout is fragment_explore, which holds no views yet.
 */
public class ExploreFragment extends BaseFragment {

    private FragmentExploreBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerApplication.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = TypeFaceDataBindingUtil.inflate(inflater, R.layout.fragment_explore, container, false);
        setRootView(mBinding.getRoot());
        return getRootView();
    }

    @Override
    public void onDestroyView() {
        mBinding.unbind();
        super.onDestroyView();
    }
}
