package com.syvemex.user;

import android.content.Intent;

import com.syvemex.user.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SplashScreenActivityTest extends BackendTest {

    private String nextScreen() throws Exception {
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        final Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    @Test
    public void withoutStoredTokenOpensMainActivity() throws Exception {
        assertEquals(MainActivity.class.getName(), nextScreen());
    }

    @Test
    public void withStoredTokenOpensMainDrawer() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putSessionToken("stored");
        assertEquals(MainDrawerActivity.class.getName(), nextScreen());
    }
}
