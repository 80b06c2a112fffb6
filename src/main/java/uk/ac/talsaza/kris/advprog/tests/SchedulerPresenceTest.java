/*
 * Registers a critical Scheduler-section check that passes when a Scheduler can be built with its
 * no-argument constructor and fails if that constructor throws an Exception.
 */
package uk.ac.talsaza.kris.advprog.tests;

import solution.Scheduler;

import uk.ac.talsaza.kris.advprog.Test;
import uk.ac.talsaza.kris.advprog.TestCollector;
import uk.ac.talsaza.kris.advprog.Tester;
import uk.ac.talsaza.kris.advprog.Tests;

public class SchedulerPresenceTest implements Test {

    String reason = "";

    static {
        TestCollector.getInstance().registerTest(new SchedulerPresenceTest());
    }

    @Override
    public String getName() {
        return "Scheduler Presence Test";
    }

    @Override
    public String getSection() {
        return "Scheduler";
    }

    @Override
    public int getSeverity() {
        return Tests.SEVERITY_CRITICAL;
    }

    @Override
    public boolean performTest(Tester t) {
        try {
            new Scheduler();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public String getFailReason() {
        // The message is constant because construction is the only step that can fail.
        return "The test failed because the Scheduler class could not be constructed";
    }
}
