package com.zalmenex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void appAndActivityComeUpAndAnswerAChannelCall() {
        ZalmeNexApplication app = (ZalmeNexApplication) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        List<Object> replies = new ArrayList<>();
        app.engine.c.e.send("zalmenex/hotspot", "getLocalIpv4Addresses", null, new g4.q_2() {
            @Override
            public void success(Object value) {
                replies.add(value);
            }

            @Override
            public void error(String code, String message, Object details) {
                replies.add(code);
            }

            @Override
            public void notImplemented() {
                replies.add("notImplemented");
            }
        });
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, replies.size());
        assertTrue(replies.get(0) instanceof List);
    }
}
