/*
 * Checks the first launch and the server's ad switches. SplashActivity shows a three-page guide;
 * jumping to its last page and tapping that page opens MainActivity, finishes the splash and shows
 * four tabs. A second SplashActivity in the same test goes straight to MainActivity. The other
 * test turns on ad_tree in the server's data and waits until CommonConfig.ADSWITCHBEAN reports it
 * open, restoring the seed afterwards.
 */
package com.ixvera.youxiaobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.ixvera.youxiaobao.common.CommonConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {

    @Test
    public void firstLaunchShowsTheGuideWhoseLastPageOpensTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewPager guide = splash.findViewById(R.id.vp_guide);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(3, guide.getAdapter().getCount());
        // Jumping without animation lets the pager drop pages that fall outside its offscreen
        // limit at once.
        guide.setCurrentItem(2, false);
        // the first page has left the pager: the third is the last of the two kept
        waitFor(() -> guide.getChildCount() == 2);
        // With the first page gone, child 1 is the third and last page, whose click leaves the
        // guide.
        guide.getChildAt(1).performClick();
        MainActivity main = next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        assertEquals(4, ((RadioGroup) main.findViewById(R.id.rg_main)).getChildCount());

        // Building the splash again checks that the guide is not shown twice; next() must find
        // MainActivity started directly.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(next(again, MainActivity.class));
    }

    @Test
    public void theServerAdSwitchesReachTheApp() {
        // The server's ad_switch seed is changed for this test only; the finally block sets
        // ad_tree back to 0 so other tests start with ads closed.
        server.seed.getAsJsonObject("ad_switch").addProperty("ad_tree", 1);
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            waitFor(() -> CommonConfig.ADSWITCHBEAN.getAd_tree() == CommonConfig.ADOPEN);
        } finally {
            server.seed.getAsJsonObject("ad_switch").addProperty("ad_tree", 0);
        }
    }
}
