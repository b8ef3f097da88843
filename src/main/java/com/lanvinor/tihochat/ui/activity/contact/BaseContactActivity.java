package com.lanvinor.tihochat.ui.activity.contact;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanvinor.tihochat.base.BaseCommandActivity;
import com.lanvinor.tihochat.entity.FPContactEntity;
import com.lanvinor.tihochat.ui.adapter.IndexAbleContactAdapter;
import com.lanvinor.tihochat.ui.fragment.SearchFragment;
import com.lanvinor.tihochat.ui.view.OnItemViewClick;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ActivityContactBinding;

public abstract class BaseContactActivity extends BaseCommandActivity<ActivityContactBinding>
    implements OnItemViewClick<FPContactEntity> {

  protected IndexAbleContactAdapter adapter;
  protected SearchFragment searchFragment;


  @Override
  public int getContentViewId() {
    return R.layout.activity_contact;
  }

  @Override
  public void initContentView() {

    initIndexLayout();
    initSearch();
    initData();
  }

  public abstract void initData();

  private void initIndexLayout() {
    binding.indexLayout.setLayoutManager(new LinearLayoutManager(this));
    adapter = new IndexAbleContactAdapter(this);
    binding.indexLayout.setAdapter(adapter);
    binding.indexLayout.setOverlayStyle_MaterialDesign(0xffff0000);

    binding.indexLayout.setCompareMode(0);

    adapter.setOnItemViewCLick(this);
  }

  private void initSearch() {
    searchFragment = (SearchFragment) getSupportFragmentManager()
        .findFragmentById(R.id.search_fragment);
    searchFragment.setItemViewClick(this);
    getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();

    binding.searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String s) {
        return false;
      }

      @Override
      public boolean onQueryTextChange(final String newText) {
        if (newText.trim().length() > 0) {
          if (searchFragment.isHidden()) {
            getSupportFragmentManager().beginTransaction().show(searchFragment).commit();
          }
        } else {
          if (!searchFragment.isHidden()) {
            getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();
          }
        }

        searchFragment.bindQueryText(newText);
        return false;
      }
    });
  }

  @Override
  public void onBackPressed() {
    if (!searchFragment.isHidden()) {
      binding.searchview.setQuery(null, false);
      getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();
    } else {
      super.onBackPressed();
    }
  }

}
