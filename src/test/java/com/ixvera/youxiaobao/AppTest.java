package com.ixvera.youxiaobao;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ixvera.youxiaobao.server.BackendServer;
import com.ixvera.youxiaobao.server.User;
import com.ixvera.youxiaobao.utils.UserUtils;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the backend stand-in runs in this JVM and the app's host setting points
 * at it before any app class loads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final BackendServer server = BackendServer.start();

    /**
     * Empties the event bus, which outlives each test's application, so that the screens of an
     * earlier test, never destroyed, no longer react to this test's events.
     */
    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        Field bus = LiveEventBusCore.class.getDeclaredField("bus");
        bus.setAccessible(true);
        ((Map<?, ?>) bus.get(LiveEventBusCore.get())).clear();
    }

    /**
     * Lets posted work finish, such as ButterKnife re-enabling clicks after one, which would
     * otherwise stay off for the next test.
     */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as network results arrive on it. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** A new user of the server, logged in on the app. */
    protected static User login() {
        User user = new User();
        user.id = server.nextId();
        user.nickname = "用户" + user.id;
        user.mobile = "138" + (10000000 + user.id);
        server.users.add(user);
        UserUtils.saveToken(server.issueToken(user));
        return user;
    }

    /** Starts the activity that the given one started last. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + type.getSimpleName() + " but got " + intent,
                intent != null && type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
