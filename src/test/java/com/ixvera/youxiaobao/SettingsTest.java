/*
 * Exercises the settings area through real activities: help centre, agreement and about pages,
 * feedback with a category, picture and contact, cache size and clearing, version check, log-out
 * and the title bar's text size. The helpers build a resumed activity, click a view and then let
 * the main looper run a second of posted work, and read TextView texts. The WebView and list
 * helpers wait until content has actually loaded. Gallery is registered under the media authority
 * so the feedback image picker finds exactly one picture. Tests that change the server's seed data
 * restore it in a finally block.
 */
package com.ixvera.youxiaobao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.youxiaobao.common.CommonConfig;
import com.ixvera.youxiaobao.server.SettingsEndpoints;
import com.ixvera.youxiaobao.utils.UserUtils;
import com.ixvera.youxiaobao.view.activity.home.HomeArticleDetailActivity;
import com.ixvera.youxiaobao.view.activity.login.LoginOtherActivity;
import com.ixvera.youxiaobao.view.activity.mine.FeedbackeActivity;
import com.ixvera.youxiaobao.view.activity.mine.HelpCenterActivity;
import com.ixvera.youxiaobao.view.activity.mine.ProtocolClassActivity;
import com.ixvera.youxiaobao.view.activity.mine.SettingActivity;
import com.ixvera.youxiaobao.widget.TitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

public class SettingsTest extends AppTest {

    /** The device's one picture, as MediaStore lists it to the image picker. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric instantiates the provider itself. The feedback test sets it
         * before registering the provider, and query hands it back as the picture's path.
         */
        static String path;

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as started successfully so queries reach it.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the uri, selection and order and always answers one row of id 1 and path.
            // MatrixCursor rejects a row whose length differs from the column count, so this only
            // works when the picker asks for exactly two columns, id first.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1L, path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * The provider is read-only: insert yields no uri and delete and update report zero rows
         * affected.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static SettingActivity settings() {
        // setup() takes the activity through create, start and resume, so its views and initial
        // requests are live when returned.
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Without settling, work the click posts with a delay, such as dialogs and started
        // activities, would not have run before the caller asserts.
        settle();
    }

    /** Runs the main looper through a second of time (delayed posts and animations). */
    private static void settle() {
        // idleFor advances the paused main looper's clock by one second and runs every task that
        // falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The cell at the position of a laid-out list. */
    private static View cell(RecyclerView list, int position, int id) {
        // A view holder exists only once the adapter has data and the list has laid out that
        // position, so findViewHolderForAdapterPosition would return null if called earlier.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String shownText(ProtocolClassActivity protocol) {
        WebView page = protocol.findViewById(R.id.wv_content);
        // The page text is pushed with loadDataWithBaseURL after the server answers, and the
        // shadow records the last such call. The helper waits for that record, then returns its
        // data.
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        return shadowOf(page).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void helpCentreShowsTheQuestionsAndDialsTheServicePhone() {
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        settle();
        RecyclerView list = help.findViewById(R.id.id_recvcler_helplist);
        // The question list fills from the server, so the test waits until all six entries are in
        // the adapter before reading the first cell.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("如何获得金币？", ((TextView) cell(list, 0, R.id.tv_help_value)).getText().toString());
        assertEquals("400-600-8080", text(help, R.id.tv_mobile));
        click(help, R.id.tv_call);
        // getNextStartedActivity pops the intent the call button fired; it must be a dial intent
        // whose data is a tel: URI of the shown number.
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-600-8080", dial.getDataString());
    }

    @Test
    public void settingsOpenTheAgreementAndAboutTextsFromTheServer() {
        SettingActivity settings = settings();
        // Each link starts a fresh ProtocolClassActivity, and next() returns the one just started
        // from settings.
        click(settings, R.id.tv_agreement);
        assertTrue(shownText(next(settings, ProtocolClassActivity.class)).contains("使用本应用即表示你同意遵守本协议"));
        click(settings, R.id.tv_about);
        assertTrue(shownText(next(settings, ProtocolClassActivity.class)).contains("读资讯、种果树、领金币"));
    }

    @Test
    public void feedbackWithACategoryAnImageAndAContactIsStored() throws Exception {
        login();
        // Writes a four-byte picture into the app's files directory and points Gallery at it.
        // "media" is MediaStore's authority, so the picker's query lands in Gallery.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shot.png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        Gallery.path = picture.getPath();
        Robolectric.buildContentProvider(Gallery.class).create("media");

        SettingActivity settings = settings();
        click(settings, R.id.tv_feedbacke);
        FeedbackeActivity feedback = next(settings, FeedbackeActivity.class);
        RecyclerView categories = feedback.findViewById(R.id.feedbacke_recyler);
        waitFor(() -> categories.getAdapter().getItemCount() == 5);
        // Position 3 of the five categories is the one the server later stores as attr.
        cell(categories, 3, R.id.tv_complain_name).performClick();
        ((EditText) feedback.findViewById(R.id.et_feedbacke_content)).setText("提现页打不开");
        ((EditText) feedback.findViewById(R.id.et_contact_information)).setText("13800000000");

        RecyclerView images = feedback.findViewById(R.id.gridview);
        // Tapping the image grid's first cell opens the picker dialog; choosing item 1 and
        // confirming adds the picture, so the grid grows from one cell to two.
        cell(images, 0, R.id.iv_goods_image).performClick();
        android.app.AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        GridView grid = (GridView) shadowOf(picker).getView();
        grid.performItemClick(null, 1, 1);
        picker.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> images.getAdapter().getItemCount() == 2);

        // FEEDBACKS.size() is taken before submitting, so the new record is read at index before
        // once the activity has finished.
        int before = SettingsEndpoints.FEEDBACKS.size();
        click(feedback, R.id.tv_submit);
        waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> stored = SettingsEndpoints.FEEDBACKS.get(before);
        assertEquals("提现页打不开", stored.get("content"));
        assertEquals("提现问题", stored.get("attr"));
        assertEquals("13800000000", stored.get("contact_details"));
        String url = (String) stored.get("images");
        // The stored image URL is server.fileUrl("") followed by the upload's key. Stripping that
        // prefix gives the key whose uploaded bytes must equal the four written above.
        assertArrayEquals(new byte[]{1, 2, 3, 4}, server.uploads.get(url.substring(server.fileUrl("").length())));
    }

    @Test
    public void feedbackWithoutContentOrCategoryIsAToastAndNoRequest() {
        FeedbackeActivity feedback = Robolectric.buildActivity(FeedbackeActivity.class).setup().get();
        RecyclerView categories = feedback.findViewById(R.id.feedbacke_recyler);
        waitFor(() -> categories.getAdapter().getItemCount() == 5);
        // The request count is taken before both submits; it must be unchanged afterwards, because
        // each refusal is only a toast and the activity stays open.
        int requests = server.requests.size();
        click(feedback, R.id.tv_submit);
        // With both fields empty, content is checked before the category, so its message comes
        // first.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_feedbacke_content)).setText("建议增加夜间模式");
        click(feedback, R.id.tv_submit);
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.requests.size());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void clearCacheShowsTheSizeAndEmptiesTheCache() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/a.bin");
        cached.getParentFile().mkdirs();
        // 3072 zero bytes are exactly 3 KB, shown as "3KB". After clearing, the file is gone and
        // the label reads "0KB".
        Files.write(cached.toPath(), new byte[3072]);
        SettingActivity settings = settings();
        assertEquals("3KB", text(settings, R.id.tv_catch));
        click(settings, R.id.tv_clear_cache);
        assertFalse(cached.exists());
        assertEquals("0KB", text(settings, R.id.tv_catch));
    }

    @Test
    public void theVersionCheckOffersTheServersNewerVersion() {
        SettingActivity settings = settings();
        assertEquals("v1.0.0", text(settings, R.id.tv_version));
        click(settings, R.id.tv_version_update);
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Raising the server's version above the app's v1.0.0 turns the "latest" toast into an
        // update dialog; finally puts 1.0.0 back for other tests.
        server.seed.getAsJsonObject("app_version").addProperty("version", "1.1.0");
        try {
            click(settings, R.id.tv_version_update);
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("发现新版本 1.1.0", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
            // The positive button opens the download link with ACTION_VIEW, checked against the
            // file URL the server serves.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            settle();
            Intent download = shadowOf(settings).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals(server.fileUrl("youxiaobao-1.0.0.apk"), download.getDataString());
        } finally {
            server.seed.getAsJsonObject("app_version").addProperty("version", "1.0.0");
        }
    }

    @Test
    public void logOutLeavesNoTokenSoTheNextProtectedActionAsksForLogin() {
        login();
        SettingActivity settings = settings();
        // Logging out finishes settings and clears the token. Collecting an article afterwards
        // then starts LoginOtherActivity instead of sending the request.
        click(settings, R.id.tv_exsist_login);
        assertTrue(settings.isFinishing());
        assertFalse(UserUtils.isLogin());

        HomeArticleDetailActivity article = Robolectric.buildActivity(HomeArticleDetailActivity.class,
                new Intent().putExtra(CommonConfig.EXTRA_KEY_COMMON_VALUE, 1)).setup().get();
        click(article, R.id.iv_detail_collect);
        assertEquals(LoginOtherActivity.class.getName(),
                shadowOf(article).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void theTitleBarDrawsItsTitleAtTheSizeTheLayoutGives() {
        SettingActivity settings = settings();
        assertEquals(54f, ((TextView) settings.findViewById(R.id.tv_header_title)).getTextSize(), 0.01f);
        TitleBar bar = new TitleBar(settings, Robolectric.buildAttributeSet().addAttribute(R.attr.tbTitleSize, "16sp").build());
        assertEquals(48f, ((TextView) bar.findViewById(R.id.tv_header_title)).getTextSize(), 0.01f);
    }
}
