/*
 * Binds each PartnersItem to one list row through BaseQuickAdapter, showing its title as text and
 * its bitmap as the row icon.
 */
package com.sydetia.shop.view.ui.adapter;

import com.sydetia.shop.R;
import com.sydetia.shop.view.ui.model.PartnersItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartnersAdapter extends BaseQuickAdapter<PartnersItem,BaseViewHolder>{
    public PartnersAdapter(int layoutResId, List<PartnersItem> data) {
        super(layoutResId, data);
    }

    /**
     * Called by the base adapter for each visible row, possibly on recycled holders, so both views
     * are always reset.
     */
    @Override
    protected void convert(BaseViewHolder helper, PartnersItem item) {
        helper.setText(R.id.text,item.getTitle());
        helper.setImageBitmap(R.id.icon,item.getImageB());
    }
}
