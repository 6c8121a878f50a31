/*
 * Robolectric tests of the partner list and detail screens against the loopback ShopServer.
 * openList points ConfigDomain.BASE_URL at that server and opens the list; tap clicks a cell and
 * returns the intent it would start; openDetail builds the detail screen from such an intent and
 * waits for the WeChat AppId fetch. Results arrive from background threads, so each step polls
 * with waitFor rather than asserting at once.
 */
package com.sydetia.shop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydetia.shop.service.payment.wxapi.WXEntryActivity;
import com.sydetia.shop.view.domain.ConfigDomain;
import com.sydetia.shop.view.domain.StoreDomain_;
import com.sydetia.shop.view.ui.activity.PartnerActivity_;
import com.sydetia.shop.view.ui.activity.PartnerDetailActivity_;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class PartnerScreensTest {

    /**
     * Kept static so ShopServer starts once and every later openList reuses its address.
     */
    private static String base;

    /**
     * Robolectric gives each test a new application, so the Retrofit client cached on it is
     * rebuilt and picks up the BASE_URL that test sets.
     */
    private final AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();

    // 启动（不在测试之列）：对着替身服务器打开应用，打印屏幕内容
    @Test
    public void start() throws Exception {
        RecyclerView grid = openList();
        System.out.println("grid: " + cells(grid));
        // Position 2 is the second partner, because adapter position 0 is the header.
        System.out.println("detail: " + screen(openDetail(tap(grid, 2))) + ", WX_APP_ID " + ConfigDomain.WX_APP_ID);
    }

    private static RecyclerView openList() throws Exception {
        if (base == null) {
            base = ShopServer.start();
        }
        // Must be set before this application's first getRetrofit call, since the client is built
        // once from BASE_URL.
        ConfigDomain.BASE_URL = base;
        RecyclerView grid = Robolectric.buildActivity(PartnerActivity_.class).setup().get().findViewById(R.id.rv_list);
        // More than one child means at least one partner cell is laid out besides the header.
        waitFor(() -> grid.getChildCount() > 1);
        return grid;
    }

    // 各格子的标题及有无图片；位置 0 是表头
    private static String cells(RecyclerView grid) {
        String cells = "";
        for (int i = 1; i < grid.getAdapter().getItemCount(); i++) {
            // Assumes every cell is laid out; findViewHolderForAdapterPosition gives null for
            // positions that are not.
            View cell = grid.findViewHolderForAdapterPosition(i).itemView;
            // The cast expects a BitmapDrawable even in a cell without a picture, whose bitmap is
            // then null.
            boolean picture = ((BitmapDrawable) ((ImageView) cell.findViewById(R.id.icon)).getDrawable()).getBitmap() != null;
            cells += ((TextView) cell.findViewById(R.id.text)).getText() + (picture ? " (picture) " : " (no picture) ");
        }
        return cells;
    }

    private static Intent tap(RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Robolectric only records the launch, so the returned intent is inspected rather than
        // run.
        return shadowOf((Activity) grid.getContext()).getNextStartedActivity();
    }

    private static Activity openDetail(Intent intent) throws Exception {
        // Cleared first so the wait below sees a value that arrives now, not one left by an
        // earlier test.
        ConfigDomain.WX_APP_ID = null;
        Activity detail = Robolectric.buildActivity(PartnerDetailActivity_.class, intent).setup().get();
        // The wait ends once WX_APP_ID becomes non-null again.
        waitFor(() -> ConfigDomain.WX_APP_ID != null);
        return detail;
    }

    // 详情的标题及网页地址
    private static String screen(Activity detail) {
        return ((TextView) detail.findViewById(R.id.title)).getText() + " " + shadowOf((WebView) detail.findViewById(R.id.content_web)).getLastLoadedUrl();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // At most 500 rounds of 10 ms, about five seconds; on timeout it returns quietly and
        // leaves the failure to the caller's assertions.
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            // Running the main looper's queued tasks lets results posted to
            // AndroidSchedulers.mainThread reach the views.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void gridShowsPartnersAndTapOpensDetail() throws Exception {
        RecyclerView grid = openList();
        // Order follows the stub server's partner list; only the first two partners have a picture
        // that loads.
        assertEquals("乐购精选 (picture) 趣米 (picture) 点乐 (no picture) 星币商城 (no picture) ", cells(grid));

        // Position 2 minus the one header row is data index 1, the second partner, 趣米.
        Intent intent = tap(grid, 2);
        assertEquals(PartnerDetailActivity_.class.getName(), intent.getComponent().getClassName());
        assertEquals("趣米", intent.getStringExtra("title"));
        // The tap also records the chosen partner in the shared StoreDomain singleton.
        assertEquals("趣米", StoreDomain_.getInstance_(app).selectedPartner.getTitle());
    }

    @Test
    public void failedListShowsToast() throws Exception {
        // Points the client at an address where the list request is expected to fail.
        ConfigDomain.BASE_URL = "http://localhost:1/";
        Robolectric.buildActivity(PartnerActivity_.class).setup();
        waitFor(() -> ShadowToast.showedToast("加载失败"));
        // waitFor never fails by itself, so this checks that the toast really appeared.
        assertTrue(ShadowToast.showedToast("加载失败"));
    }

    @Test
    public void detailShowsPartnerPageOrRulesPage() throws Exception {
        Activity detail = openDetail(tap(openList(), 2));
        // The title row shows the partner's name and the web view loads its website.
        assertEquals("趣米 http://www.qumi.example/", screen(detail));
        assertEquals("wx5c1e8a7d3f2b4906", ConfigDomain.WX_APP_ID);

        // A known device id that the rules address must carry.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // SIGNATURE is read only when AffordBean is created, so onCreate has to run again to see
        // the new ANDROID_ID.
        app.onCreate();
        // With no selected partner and an empty intent the title is empty, so the screen text
        // starts with a space before the rules address.
        StoreDomain_.getInstance_(app).selectedPartner = null;
        assertEquals(" http://api.shop-portal.example/user/rule?SIGNATURE=9774d56d682e549c", screen(openDetail(new Intent())));
    }

    @Test
    public void backFinishesDetail() throws Exception {
        Activity detail = openDetail(tap(openList(), 2));
        detail.findViewById(R.id.back_btn).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void shareSendsPartnerToWeChat() throws Exception {
        Activity detail = openDetail(tap(openList(), 2));
        detail.findViewById(R.id.share_btn).performClick();
        // The share launch comes after asynchronous work, so it is polled for.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("趣米", share.getStringExtra("title"));
        assertEquals("做任务赚积分", share.getStringExtra("desc"));
        assertEquals("http://www.share-site.example/p/share.html", share.getStringExtra("link"));
        assertNotNull(share.getParcelableExtra("thumb"));

        // Registering a package under WeChat's name lets the SDK treat WeChat as installed and
        // launch it.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        // Run on the share intent, which carries a link, so WXEntryActivity sends the message.
        Robolectric.buildActivity(WXEntryActivity.class, share).setup();
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // The SDK carries the message title in its own extra key.
        assertEquals("趣米", sent.getStringExtra("_wxobject_title"));
    }
}
