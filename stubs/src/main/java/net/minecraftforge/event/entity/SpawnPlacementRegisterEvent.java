// Stand-in for Forge's spawn placement event: registers or combines a placement rule per entity type.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

public class SpawnPlacementRegisterEvent extends Event {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> void register(EntityType<T> type, SpawnPlacements.Type placement, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        SpawnPlacements.Data old = SpawnPlacements.get(type);
        SpawnPlacements.SpawnPredicate<T> combined = predicate;
        if (old != null && operation != Operation.REPLACE) {
            SpawnPlacements.SpawnPredicate<T> first = (SpawnPlacements.SpawnPredicate) old.predicate();
            combined = operation == Operation.AND
                    ? (t, l, r, p, rand) -> first.m_217080_(t, l, r, p, rand) && predicate.m_217080_(t, l, r, p, rand)
                    : (t, l, r, p, rand) -> first.m_217080_(t, l, r, p, rand) || predicate.m_217080_(t, l, r, p, rand);
        }
        // Writes into SpawnPlacements at once on each call, while Forge gathers the registrations
        // and applies them after the event.
        SpawnPlacements.set(type, new SpawnPlacements.Data(placement, heightmap, combined));
    }

    public enum Operation { OR, AND, REPLACE }
}
