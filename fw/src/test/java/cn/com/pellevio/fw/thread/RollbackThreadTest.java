/*
 * Runs a RollbackThread whose task records itself and then either returns param plus "!" or
 * throws. Three hooks record every callback into the shared events list, and each test compares
 * that list with the expected sequence.
 */
package cn.com.pellevio.fw.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.pellevio.fw.commons.CommonsConstants.RollbackType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class RollbackThreadTest {

    private final List<String> events = new ArrayList<String>();

    /**
     * Each callback runs DefaultSingleRollback's behaviour first, then records the rollback type,
     * hook name, param and result, or the error message.
     */
    private class Hook extends DefaultSingleRollback<String, String> {
        private final String name;

        Hook(String name, int order) {
            super(name);
            this.name = name;
            setOrder(order);
        }

        @Override
        public void execute(RollbackType type, String param, String result) {
            super.execute(type, param, result);
            events.add(type + " " + name + " " + param + " " + result);
        }

        @Override
        public void execute(String param, Exception e) {
            super.execute(param, e);
            events.add("Error " + name + " " + e.getMessage());
        }
    }

    private RollbackThread<String, String> run(final boolean fail, boolean rollback) throws Exception {
        RollbackThread<String, String> thread = new RollbackThread<String, String>() {
            @Override
            protected String execute(String param) throws Exception {
                events.add("task " + param);
                if (fail) {
                    throw new IllegalStateException("boom");
                }
                return param + "!";
            }
        };
        thread.setTask("t");
        thread.setRollback(rollback);
        // Hooks are registered out of order and in different roles: c as the single hook with
        // order 3, a only as a process hook with order 1, and b as both with order 2.
        thread.setSingleHook(new Hook("c", 3));
        thread.setProcessRollback(new Hook("a", 1));
        Hook b = new Hook("b", 2);
        thread.setProcessRollback(b);
        thread.setExceptionRollback(b);
        thread.start();
        // Waits at most five seconds for the thread to end before the list is read.
        thread.join(5000);
        return thread;
    }

    @Test
    public void hooksRunInOrderAroundTheTask() throws Exception {
        run(false, true);
        // Hooks run by order, a, b, c, at each of the Start, Success and Finish steps; before the
        // task ends the result is null.
        assertEquals(Arrays.asList("Start a t null", "Start b t null", "Start c t null", "task t",
                "Success a t t!", "Success b t t!", "Success c t t!",
                "Finish a t t!", "Finish b t t!", "Finish c t t!"), events);
    }

    @Test
    public void failingTaskReachesExceptionHooksThenFinish() throws Exception {
        run(true, true);
        // On failure, Error replaces Success and reaches only b and c, since a has no exception
        // role; Finish still runs for all three with a null result.
        assertEquals(Arrays.asList("Start a t null", "Start b t null", "Start c t null", "task t",
                "Error b boom", "Error c boom",
                "Finish a t null", "Finish b t null", "Finish c t null"), events);
    }

    @Test
    public void rollbackOffRunsNoHook() throws Exception {
        run(true, false);
        // With rollback off only the task runs, and its exception adds no event.
        assertEquals(Arrays.asList("task t"), events);
    }
}
