/*
 * Loads the store partner list off the main thread and hands it to views through shared state plus
 * an event. The result is written into the injected StoreDomain, and then an empty
 * StorePartnerEvent is posted on EventBus, so subscribers must read the list from StoreDomain
 * rather than from the event. Each subscription goes to the base presenter through addDisposable
 * so it can be cut later.
 */
package com.sydetia.shop.view.presenter;

import android.content.Context;
import android.widget.Toast;

import com.sydetia.shop.AndroidApplication;
import com.sydetia.shop.controller.event.StorePartnerEvent;
import com.sydetia.shop.model.Partner;
import com.sydetia.shop.service.business.StoreService;
import com.sydetia.shop.view.domain.StoreDomain;
import com.sydetia.shop.view.presenter.impl.BasePresenterImpl;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.EventBus;

/**
 * 门店合作业务处理层
 *
 */
@EBean
public class PartnerActivityPresenter extends BasePresenterImpl {


    @Bean
    StoreDomain storeDomain;
    @Bean
    StoreService storeService;

    /**
     * The context argument is not stored, and the beans are injected only after construction, so
     * they cannot be used here.
     */
    public PartnerActivityPresenter(Context context) {

        System.out.println();

    }


    /**
     * 获取门店合作列表，成功后发送通知事件
     */
    public void getStorePartners() {
        // The request runs on the IO scheduler and its callbacks arrive on the main thread, where
        // it is safe to touch views and show toasts.
        storeService.getStorePartners().subscribeOn(
                //执行线程
                Schedulers.io()).observeOn(
                //回调线程
                AndroidSchedulers.mainThread()).subscribe(
                new Observer<List<Partner>>() {
                    /**
                     * Disposable:可以看作是个一次性开关，一旦切换之后就不能还原。一般用在网络请求过程中，
                     * 例如在Activity中的一个网络请求尚未结束，而这时候Activity需要销毁，
                     * 这时需要调用Disposable.dispose()来切断。
                     *
                     * @param d
                     */

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<Partner> partners) {
                        // The list is set before the post, so a subscriber that handles the event
                        // already sees it.
                        storeDomain.partners = partners;

                        EventBus.getDefault().post(new StorePartnerEvent());

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure no event is posted and the partner list is left unchanged;
                        // the toast uses the application context because the presenter keeps none.
                        Toast.makeText(AndroidApplication.getInstance(), "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                }
        );
    }

}
