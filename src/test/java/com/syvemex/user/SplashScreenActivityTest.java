/*
 * Checks where the splash screen goes next: MainActivity when no session token is stored and
 * MainDrawerActivity when one is.
 */
package com.syvemex.user;

import com.syvemex.user.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class SplashScreenActivityTest extends BackendTest {

    private String nextScreen() throws Exception {
        return nextScreen(Robolectric.setupActivity(SplashScreenActivity.class)).getComponent().getClassName();
    }

    @Test
    public void withoutStoredTokenOpensMainActivity() throws Exception {
        assertEquals(MainActivity.class.getName(), nextScreen());
    }

    @Test
    public void withStoredTokenOpensMainDrawer() throws Exception {
        // The token is written before the splash screen is set up, so it is present when the
        // screen starts.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putSessionToken("stored");
        assertEquals(MainDrawerActivity.class.getName(), nextScreen());
    }
}
