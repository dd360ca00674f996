/*
 * Tests ViewModelProviderFactory's lookup rules on a map that the test fills after handing it to
 * the factory, so each put takes effect on later create calls. An exact class key, a requested
 * superclass of a registered class, an unknown class and a creator that throws are each checked.
 */
package com.evtatec.funnywords.viewmodel;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.arch.lifecycle.ViewModel;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The lookup rules of the factory that every screen gets its view model from.
 */
public class ViewModelProviderFactoryTest {
    /**
     * Built with a null argument; only its identity is checked.
     */
    private final MainViewModel main = new MainViewModel(null);
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators = new LinkedHashMap<>();
    private final ViewModelProviderFactory factory = new ViewModelProviderFactory(creators);

    @Test
    public void findsTheExactClassOrARegisteredSubclass() {
        creators.put(MainViewModel.class, () -> main);
        assertSame(main, factory.create(MainViewModel.class));
        // Asking for ViewModel returns main, because the registered MainViewModel can be assigned
        // to it.
        assertSame(main, factory.create(ViewModel.class));
    }

    @Test
    public void refusesAnUnknownClassAndWrapsAFailingCreator() {
        // With an empty map, the lookup ends in IllegalArgumentException.
        try {
            factory.create(MainViewModel.class);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        creators.put(MainViewModel.class, () -> {
            throw new IllegalStateException("broken");
        });
        try {
            // An IllegalStateException thrown by the creator comes out wrapped in a
            // RuntimeException, as its cause.
            factory.create(MainViewModel.class);
            fail();
        } catch (RuntimeException wrapped) {
            assertTrue(wrapped.getCause() instanceof IllegalStateException);
        }
    }
}
