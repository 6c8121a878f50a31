package com.sydetia.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydetia.shop.view.domain.ConfigDomain;
import com.sydetia.shop.view.ui.activity.PartnerActivity_;
import com.sydetia.shop.view.ui.activity.PartnerDetailActivity_;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

// 启动：对着替身服务器打开应用，打印屏幕内容；测试共用这些步骤
@RunWith(RobolectricTestRunner.class)
public class Start {

    static String base;

    @Test
    public void start() throws Exception {
        RecyclerView grid = openList();
        for (int i = 1; i < grid.getAdapter().getItemCount(); i++) {
            System.out.println(text(grid, i) + (hasPicture(grid, i) ? ": picture" : ": no picture"));
        }
        System.out.println("tap " + text(grid, 2));
        Activity detail = openDetail(tap(grid, 2));
        System.out.println("detail: " + ((TextView) detail.findViewById(R.id.title)).getText() + ", " + page(detail));
        System.out.println("WX_APP_ID: " + ConfigDomain.WX_APP_ID);
    }

    static RecyclerView openList() throws Exception {
        if (base == null) {
            base = ShopServer.start();
        }
        ConfigDomain.BASE_URL = base;
        RecyclerView grid = Robolectric.buildActivity(PartnerActivity_.class).setup().get().findViewById(R.id.rv_list);
        waitFor(() -> grid.getChildCount() > 1);
        return grid;
    }

    // 位置 0 是表头
    static View cell(RecyclerView grid, int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(RecyclerView grid, int position) {
        return ((TextView) cell(grid, position).findViewById(R.id.text)).getText().toString();
    }

    static boolean hasPicture(RecyclerView grid, int position) {
        return ((BitmapDrawable) ((ImageView) cell(grid, position).findViewById(R.id.icon)).getDrawable()).getBitmap() != null;
    }

    static Intent tap(RecyclerView grid, int position) {
        cell(grid, position).performClick();
        return shadowOf((Activity) grid.getContext()).getNextStartedActivity();
    }

    static Activity openDetail(Intent intent) throws Exception {
        ConfigDomain.WX_APP_ID = null;
        Activity detail = Robolectric.buildActivity(PartnerDetailActivity_.class, intent).setup().get();
        waitFor(() -> ConfigDomain.WX_APP_ID != null);
        return detail;
    }

    static String page(Activity detail) {
        return shadowOf((WebView) detail.findViewById(R.id.content_web)).getLastLoadedUrl();
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
