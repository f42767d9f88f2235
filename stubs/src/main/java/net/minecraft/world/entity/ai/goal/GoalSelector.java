// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<WrappedGoal> availableGoals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) {
        availableGoals.add(new WrappedGoal(priority, goal));
    }

    // A goal starts only if each of its flags is free or held by a goal of a higher number.
    public void tick() {
        for (WrappedGoal wrapped : availableGoals) {
            if (wrapped.running && !wrapped.goal.canContinueToUse()) {
                wrapped.stop();
            }
        }
        lockedFlags.values().removeIf(wrapped -> !wrapped.running);

        for (WrappedGoal wrapped : availableGoals) {
            if (!wrapped.running && wrapped.canTakeFlags() && wrapped.goal.canUse()) {
                for (Goal.Flag flag : wrapped.goal.getFlags()) {
                    WrappedGoal previous = lockedFlags.put(flag, wrapped);
                    if (previous != null && previous.running) {
                        previous.stop();
                    }
                }
                wrapped.running = true;
                wrapped.goal.start();
            }
        }

        for (WrappedGoal wrapped : availableGoals) {
            if (wrapped.running) {
                wrapped.goal.tick();
            }
        }
    }

    private class WrappedGoal {
        private final int priority;
        private final Goal goal;
        private boolean running;

        private WrappedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        /**
         * Any running goal can be displaced here; Minecraft spares goals whose isInterruptable
         * returns false.
         */
        private boolean canTakeFlags() {
            return goal.getFlags().stream()
                    .allMatch(flag -> !lockedFlags.containsKey(flag) || lockedFlags.get(flag).priority > priority);
        }

        private void stop() {
            running = false;
            goal.stop();
        }
    }
}
