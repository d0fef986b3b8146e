package com.ixvera.youxiaobao;

import static org.junit.Assert.assertEquals;

import com.ixvera.youxiaobao.bean.UnReadBean;
import com.ixvera.youxiaobao.repository.api.MainApi;
import com.ixvera.youxiaobao.repository.factory.RetrofitFactory;
import com.ixvera.youxiaobao.repository.observer.RxBaseFunc;
import com.ixvera.youxiaobao.repository.observer.RxBaseObserver;
import com.ixvera.youxiaobao.repository.observer.RxSchedulersHelper;
import com.ixvera.youxiaobao.server.CommonEndpoints;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The request chain every presenter uses: RetrofitFactory, RxBaseFunc, RxSchedulersHelper and
 * RxBaseObserver.
 */
public class NetworkTest extends AppTest {

    private final List<Object> results = new ArrayList<>();

    private <T> void request(Observable<com.ixvera.youxiaobao.bean.ResponseBean<T>> call) {
        call.flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<T>() {
                    @Override
                    protected void success(T t) {
                        results.add(t == null ? "null" : t);
                    }

                    @Override
                    protected void error(String msg) {
                        results.add("error:" + msg);
                    }
                });
        waitFor(() -> !results.isEmpty());
    }

    private MainApi api() {
        return RetrofitFactory.getInstance(Robolectric.buildActivity(MainActivity.class).get()).create(MainApi.class);
    }

    @Test
    public void aRefusalReachesErrorWithTheServerMessage() {
        request(api().getUnreadMessgaeNumber());
        assertEquals("error:请先登录", results.get(0));
    }

    @Test
    public void theTokenHeaderGoesOutOnceTheUserHasOne() {
        login();
        request(api().getUnreadMessgaeNumber());
        assertEquals(2, ((UnReadBean) results.get(0)).getNot_read());
    }

    @Test
    public void aSuccessWithNoDataReachesSuccessWithNull() {
        server.post("common/common/getAppDownloadLink", call -> null);
        try {
            request(api().getCheckUpdate());
            assertEquals("null", results.get(0));
        } finally {
            CommonEndpoints.register(server);
        }
    }
}
