/*
 * Checks how AppComponent wires its bindings and how a DeferredProvider passes on a provider once.
 * The first test builds the component over the Robolectric application and reads each numbered
 * binding field through reflection. Each one is expected to be an unresolved LazyProvider around a
 * SwitchingFactory holding its index, the component and an argument of 1; index 4 is expected to
 * be a bare factory instead. The second test runs a TaskRunner twice against one DeferredProvider:
 * the first run stores the provider and calls the waiting handler, and the second must throw
 * IllegalStateException.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Application;

import app.context.ContextHolder;
import app.di.SwitchingFactory;
import app.inject.DeferredProvider;
import app.inject.LazyProvider;
import app.providers.ValueProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.concurrent.TaskRunner;

@RunWith(RobolectricTestRunner.class)
public class AppComponentJobsTest {
    @Test
    public void componentBuildsOneCachedProviderPerBindingAndGivesOutTheContext() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent component = new AppComponent(new AppModule(new ContextHolder(app)), new AppSettings());
        assertSame(app, component.getContext());
        int providers = 0;
        // Ids 0 to 23 are checked; id 4 is skipped after its own checks, so the counter ends at 23
        // rather than 24.
        for (int id = 0; id < 24; id++) {
            if (id == 4) {
                assertEquals(4, component.binding4Factory.id);
                assertSame(component, component.binding4Factory.component);
                continue;
            }
            // getField sees only public fields, so each bindingNProvider must stay public; a
            // missing name throws NoSuchFieldException and fails the test.
            Field field = AppComponent.class.getField("binding" + id + "Provider");
            LazyProvider provider = (LazyProvider) field.get(component);
            SwitchingFactory factory = (SwitchingFactory) provider.factory;
            // UNSET here shows that building the component does not call any factory; values are
            // made on first use.
            assertSame(LazyProvider.UNSET, provider.instance);
            assertEquals(id, factory.id);
            assertSame(component, factory.component);
            assertEquals(1, factory.arg);
            providers++;
        }
        assertEquals(23, providers);
        try {
            // A ContextHolder built around null must make getContext throw NullPointerException
            // rather than return null.
            new AppComponent(new AppModule(new ContextHolder(null)), new AppSettings()).getContext();
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void aDeferredProviderReachesItsWaitingHandlerOnce() {
        DeferredProvider deferred = new DeferredProvider();
        List<ValueProvider> handed = new ArrayList<>();
        deferred.handler = handed::add;
        ValueProvider provider = new ValueProvider() {
        };
        // The handler is set before the run, so it must be called with the provider, giving
        // exactly one entry in the list.
        new TaskRunner(deferred, 6, provider).run();
        assertSame(provider, deferred.provider);
        assertEquals(Collections.singletonList(provider), handed);
        try {
            // A second run on the same DeferredProvider must be rejected, so a provider can be set
            // into it only once.
            new TaskRunner(deferred, 6, provider).run();
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
