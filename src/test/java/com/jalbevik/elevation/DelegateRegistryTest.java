/*
 * Checks that DelegateRegistry.getDelegates drops a delegate whose view now reports a different
 * position from the one it was registered at, and still returns the entry after it.
 */
package com.jalbevik.elevation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelegateRegistryTest {

    private static class Row implements ElevatedView {
        private final int position;

        Row(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public void setActivatedState(boolean flag) {
        }

        public void setActivated(boolean flag) {
        }
    }

    @Test
    public void staleEntryIsDroppedWithoutSkippingTheNextRow() {
        DelegateRegistry registry = new DelegateRegistry();
        Row live = new Row(2);
        // This row is registered at 1 but reports 5, so its entry is stale.
        registry.addDelegate(new Row(5), 1);
        registry.addDelegate(live, 2);

        List delegates = registry.getDelegates();

        assertEquals(1, delegates.size());
        assertSame(live, delegates.get(0));
    }
}
