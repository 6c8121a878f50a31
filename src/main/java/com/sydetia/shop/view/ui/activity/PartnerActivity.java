/*
 * Shows store partners as a two-column grid with a header and opens a detail web page for the
 * tapped partner. On setup it asks the presenter to load partners. When the StorePartnerEvent
 * arrives, it turns the list held in the shared StoreDomain into PartnersItem rows and only then
 * builds the adapter. A tap stores the chosen partner in StoreDomain, which the detail screen
 * reads, and passes its title as an intent extra.
 */
package com.sydetia.shop.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sydetia.ad.BannerUtil;
import com.sydetia.shop.R;
import com.sydetia.shop.controller.event.StorePartnerEvent;
import com.sydetia.shop.model.Partner;
import com.sydetia.shop.view.domain.StoreDomain;
import com.sydetia.shop.view.presenter.PartnerActivityPresenter;
import com.sydetia.shop.view.ui.adapter.PartnersAdapter;
import com.sydetia.shop.view.ui.model.PartnersItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(R.layout.activity_partner)
public class PartnerActivity extends Activity {

    private static final Class<?>[] ACTIVITY = {PartnerDetailActivity.class, PartnerDetailActivity.class, PartnerDetailActivity.class,};
    private static final String[] TITLE = {"Animation", "MultipleItem", "Header/Footer",};
    private static final int[] IMG = {R.mipmap.lgjx, R.mipmap.qumi, R.mipmap.dianle,};


    private RecyclerView mRecyclerView;
    private ArrayList<PartnersItem> mDataList = new ArrayList<>();

    @Bean
    PartnerActivityPresenter presenter;
    @Bean
    StoreDomain storeDomain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The screen is subscribed only between onStart and onStop, so an event posted while it is
        // stopped is not received and the grid is not filled.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }


    @AfterViews
    public void init(){
        // The request starts before the views are set up. Its result is delivered through the main
        // thread's queue, so it cannot arrive until init has returned.
        presenter.getStorePartners();
        initView();
        initData();
        BannerUtil.showBdBanner21(this,0);
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.rv_list);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    /**
     * Called only after rows have been added, so the adapter starts with a filled list. The header
     * view sits above the rows.
     */
    private void initAdapter() {
        final BaseQuickAdapter<PartnersItem, BaseViewHolder> homeAdapter = new PartnersAdapter(R.layout.activity_partner_item_view, mDataList);
        homeAdapter.openLoadAnimation();
        // Inflated against the list's parent so its layout params resolve, but not attached;
        // addHeaderView places it.
        View top = getLayoutInflater().inflate(R.layout.activity_partner_top_view, (ViewGroup) mRecyclerView.getParent(), false);
        homeAdapter.addHeaderView(top);

        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes storeDomain.partners and mDataList alike, because rows are
                // appended in the same order as the partners.
                storeDomain.selectedPartner = storeDomain.partners.get(position);
                Intent intent = new Intent(PartnerActivity.this, PartnerDetailActivity_.class);
                intent.putExtra("title", mDataList.get(position).getTitle());
                startActivity(intent);
            }
        });

        mRecyclerView.setAdapter(homeAdapter);
    }

    private void initData() {

    }

    /**
     * Runs on the main thread whatever thread posted the event, so the views and the adapter can
     * be touched here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStorePartnersSuccess(StorePartnerEvent storePartnerEvent) {

        List<Partner> partnerList = storeDomain.partners;

        // A null or empty list leaves the grid with no adapter, so nothing is shown.
        if (partnerList != null && partnerList.size() > 0) {

            for (Partner partner : partnerList) {
                PartnersItem partnersItem = new PartnersItem();
                partnersItem.setTitle(partner.getTitle());

                String url = partner.getTopPic();
                // 相对路径补全为完整地址
                if (!StringUtils.isEmpty(url) && !url.startsWith("http")) {
                    url = "http://storage.example/partner" + url;
                }
                partnersItem.setImageUrl(url);
                partnersItem.setImageB(partner.getTopPicB());

                mDataList.add(partnersItem);
            }

            initAdapter();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
