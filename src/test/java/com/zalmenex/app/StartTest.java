/*
 * Starts MainActivity under Robolectric, then sends getLocalIpv4Addresses with no arguments on the
 * zalmenex/hotspot channel through AppTestHelper.send, and expects exactly one reply, which must
 * be a List.
 */
package com.zalmenex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void appAndActivityComeUpAndAnswerAChannelCall() {
        Robolectric.buildActivity(MainActivity.class).setup();
        List<Object> replies = AppTestHelper.send("zalmenex/hotspot", "getLocalIpv4Addresses", null);
        assertEquals(1, replies.size());
        assertTrue(replies.get(0) instanceof List);
    }
}
