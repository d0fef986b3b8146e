/*
 * Drives the app's request chain end to end: a MainApi call, or a hand-made Observable of response
 * beans, is flat-mapped through RxBaseFunc, composed with RxSchedulersHelper.toMain() and
 * subscribed with an RxBaseObserver. The observer's success and error callbacks both append to one
 * shared list, and each test reads its first entry. The tests cover four cases: a server refusal,
 * a logged-in call, a success carrying no data, and a bare exception. A last test checks the
 * ProgressDialog that MySignActivity's request shows and then dismisses.
 */
package com.ixvera.youxiaobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.ixvera.youxiaobao.bean.UnReadBean;
import com.ixvera.youxiaobao.repository.api.MainApi;
import com.ixvera.youxiaobao.repository.factory.RetrofitFactory;
import com.ixvera.youxiaobao.repository.observer.RxBaseFunc;
import com.ixvera.youxiaobao.repository.observer.RxBaseObserver;
import com.ixvera.youxiaobao.repository.observer.RxSchedulersHelper;
import com.ixvera.youxiaobao.server.CommonEndpoints;
import com.ixvera.youxiaobao.utils.UserUtils;
import com.ixvera.youxiaobao.view.activity.mine.MySignActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The request chain every presenter uses: RetrofitFactory, RxBaseFunc, RxSchedulersHelper and
 * RxBaseObserver.
 */
public class NetworkTest extends AppTest {

    /**
     * Holds what the observer delivered, in order. A success value is stored as is, a null success
     * as the string "null", and an error as "error:" plus its message. This lets a single equality
     * check tell the cases apart.
     */
    private final List<Object> results = new ArrayList<>();

    /**
     * Returns only after at least one callback has appended to results, so the caller's
     * results.get(0) reads a delivered outcome rather than racing the subscription.
     */
    private <T> void request(Observable<com.ixvera.youxiaobao.bean.ResponseBean<T>> call) {
        call.flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<T>() {
                    @Override
                    protected void success(T t) {
                        // A null payload is recorded as the text "null" so it can be compared
                        // directly, and so it never looks like an "error:" entry.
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
        // Each call builds a MainActivity only to hand RetrofitFactory a context, then creates the
        // MainApi client from it.
        return RetrofitFactory.getInstance(Robolectric.buildActivity(MainActivity.class).get()).create(MainApi.class);
    }

    @Test
    public void aRefusalReachesErrorWithTheServerMessage() {
        // No login has happened, so no token goes out and the server's refusal message arrives
        // through error().
        request(api().getUnreadMessgaeNumber());
        assertEquals("error:请先登录", results.get(0));
    }

    @Test
    public void theTokenHeaderGoesOutOnceTheUserHasOne() {
        login();
        request(api().getUnreadMessgaeNumber());
        // The 2 is the unread count the server holds for the logged-in user; reaching it proves
        // the request was accepted.
        assertEquals(2, ((UnReadBean) results.get(0)).getNot_read());
    }

    @Test
    public void aSuccessWithNoDataReachesSuccessWithNull() {
        // Temporarily replaces the download-link handler with one that answers without data. The
        // finally block re-registers CommonEndpoints so later tests get the normal answer back.
        server.post("common/common/getAppDownloadLink", call -> null);
        try {
            request(api().getCheckUpdate());
            assertEquals("null", results.get(0));
        } finally {
            CommonEndpoints.register(server);
        }
    }

    @Test
    public void anErrorWithoutAMessageReachesErrorWithItsName() {
        // The exception has no message, so the text handed to error() is the exception's class
        // name.
        request(Observable.<com.ixvera.youxiaobao.bean.ResponseBean<Object>>error(new RuntimeException()));
        assertEquals("error:java.lang.RuntimeException", results.get(0));
    }

    @Test
    public void theProgressDialogShowsWhileARequestRunsAndGoesOnItsAnswer() {
        login();
        // Setting up MySignActivity starts a request whose ProgressDialog must close once the
        // logged-in answer arrives.
        Robolectric.buildActivity(MySignActivity.class).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        waitFor(() -> !loading.isShowing());

        // refused: the error's toast shows and the dialog goes too
        UserUtils.saveToken("");
        Robolectric.buildActivity(MySignActivity.class).setup();
        Dialog refused = ShadowDialog.getLatestDialog();
        // Must be a second ProgressDialog, not the one from the first activity still being
        // returned.
        assertTrue(refused instanceof ProgressDialog && refused != loading);
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // By the time the refusal's toast is up, the dialog opened for that request has been
        // dismissed.
        assertFalse(refused.isShowing());
    }
}
