// Stand-in for Minecraft's goal selector: starts, keeps, interrupts and stops goals by priority and claimed flags.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private static final class Wrapped {
        final int priority;
        final Goal goal;
        boolean running;

        Wrapped(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        boolean canBeReplacedBy(Wrapped other) { return goal.m_6767_() && other.priority < priority; }
    }

    private final List<Wrapped> goals = new ArrayList<>();
    private final Map<Goal.Flag, Wrapped> locked = new EnumMap<>(Goal.Flag.class);

    /**
     * Adding a goal that is already present keeps both entries here, unlike Minecraft's set, which
     * keeps one.
     */
    public void m_25352_(int priority, Goal goal) { goals.add(new Wrapped(priority, goal)); }

    public List<Goal> running() {
        List<Goal> list = new ArrayList<>();
        for (Wrapped w : goals) if (w.running) list.add(w.goal);
        return list;
    }

    private void stop(Wrapped w) {
        w.running = false;
        w.goal.m_8041_();
        locked.values().removeIf(x -> x == w);
    }

    /** A full update checks which goals stop and start before ticking; otherwise only every-tick goals tick. */
    public void tick(boolean fullUpdate) {
        if (fullUpdate) {
            for (Wrapped w : goals) if (w.running && !w.goal.m_8045_()) stop(w);
            List<Wrapped> byPriority = new ArrayList<>(goals);
            // Goals are tried in priority order here; Minecraft walks them in insertion order, and
            // here no flag can be disabled.
            byPriority.sort((a, b) -> Integer.compare(a.priority, b.priority));
            for (Wrapped w : byPriority) {
                if (w.running) continue;
                boolean free = true;
                for (Goal.Flag f : w.goal.m_7684_()) {
                    Wrapped holder = locked.get(f);
                    if (holder != null && !holder.canBeReplacedBy(w)) free = false;
                }
                if (!free || !w.goal.m_8036_()) continue;
                for (Goal.Flag f : w.goal.m_7684_()) {
                    Wrapped holder = locked.get(f);
                    if (holder != null && holder.running) stop(holder);
                    locked.put(f, w);
                }
                w.running = true;
                w.goal.m_8056_();
            }
        }
        for (Wrapped w : new ArrayList<>(goals))
            if (w.running && (fullUpdate || w.goal.m_183429_())) w.goal.m_8037_();
    }
}
