/*
 * Converts offsets given relative to a facing into world positions or motion vectors, snaps an
 * entity vertically onto the nearest surface it can stand on, and tests line of sight with a ray
 * trace against block colliders. The offset methods share one recipe. They build a vector with
 * right as x, down as y and forward as z, rotate it about the x axis by the pitch, then about the
 * y axis by the yaw converted to radians and shifted a quarter turn. The result is then either
 * added to a position or returned as motion.
 */
package com.raldalix.whatareyouvotingfor.util;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PositionUtils {
    // Offsets are rotated by the given pitch and yaw before being applied
    public static Vec3 getOffsetPos(Entity entity, double forward, double down, double right, float xRotation, float yRotation) {
        // xRotation goes straight into the x-axis rotation and is taken as radians, while
        // yRotation is taken in degrees and converted.
        Vec3 forwardVec = new Vec3(right, down, forward);
        Vec3 rotatedForward = forwardVec.m_82535_(xRotation);
        // The negation and the subtraction of about pi/2 turn the yaw into the rotation angle;
        // yRotation 0 gives an angle of -pi/2.
        Vec3 forwardPos = rotatedForward.m_82524_((float) ((-yRotation * (float) (Math.PI / 180.0)) - 1.5707963705062866));
        return entity.m_20182_().m_82549_(new Vec3(forwardPos.f_82479_, forwardPos.f_82480_, forwardPos.f_82481_));
    }

    public static Vec3 getOffsetPos(Vec3 pos, double forward, double down, double right, float xRotation, float yRotation) {
        Vec3 forwardVec = new Vec3(right, down, forward);
        Vec3 rotatedForward = forwardVec.m_82535_(xRotation);
        Vec3 forwardPos = rotatedForward.m_82524_((float) ((-yRotation * (float) (Math.PI / 180.0)) - 1.5707963705062866));
        return pos.m_82549_(new Vec3(forwardPos.f_82479_, forwardPos.f_82480_, forwardPos.f_82481_));
    }

    public static Vec3 getOffsetPos(Entity entity, double forward, double down, double right, float yRotation) {
        // Pitch is fixed at 0, so the offset stays level and only the yaw turns it.
        return getOffsetPos(entity, forward, down, right, 0.0F, yRotation);
    }

    public static BlockPos getOffsetBlockPos(Entity entity, double forward, double down, double right, float xRotation, float yRotation) {
        Vec3 forwardVec = new Vec3(right, down, forward);
        Vec3 rotatedForward = forwardVec.m_82535_(xRotation);
        Vec3 forwardPos = rotatedForward.m_82524_((float) ((-yRotation * (float) (Math.PI / 180.0)) - 1.5707963705062866));
        // Each component is truncated toward zero before being added to the entity's block
        // position, so offsets such as 0.9 or -0.9 add nothing.
        return entity.m_20183_().m_7918_((int) forwardPos.f_82479_, (int) forwardPos.f_82480_, (int) forwardPos.f_82481_);
    }

    public static Vec3 getOffsetMotion(Entity entity, double forward, double down, double right, float xRotation, float yRotation) {
        Vec3 forwardVec = new Vec3(right, down, forward);
        Vec3 rotatedForward = forwardVec.m_82535_(xRotation);
        return rotatedForward.m_82524_((float) ((-yRotation * (float) (Math.PI / 180.0)) - 1.5707963705062866));
    }

    public static Vec3 getOffsetMotion(Entity entity, double forward, double down, double right, float yRotation) {
        return getOffsetMotion(entity, forward, down, right, 0.0F, yRotation);
    }

    // Searches up and down from the entity for the nearest standable surface and moves the entity onto it
    public static void moveToCorrectHeight(Entity entity, boolean discard) {
        BlockPos blockPos = new BlockPos((int) entity.m_20185_(), entity.m_9236_().m_151558_(), (int) entity.m_20189_());
        boolean found = false;
        double offset = 0;
        int i = 0;
        // Each pass i tests the block i above the entity, then the block i below; i starts at 0,
        // so the entity's own block is tested first.
        do {
            blockPos = entity.m_20183_().m_7918_(0, i, 0);
            BlockPos down = blockPos.m_7495_();
            BlockState blockState = entity.m_9236_().m_8055_(down);
            // A spot qualifies when the block beneath has a sturdy top face and the spot itself is
            // air or has an empty collision shape.
            if (blockState.m_60783_(entity.m_9236_(), down, Direction.UP) && (entity.m_9236_().m_46859_(blockPos) || entity.m_9236_().m_8055_(blockPos).m_60812_(entity.m_9236_(), blockPos).m_83281_())) {
                if (!entity.m_9236_().m_46859_(blockPos)) {
                    BlockState state = entity.m_9236_().m_8055_(blockPos);
                    VoxelShape blockShape = state.m_60812_(entity.m_9236_(), blockPos);
                    if (!blockShape.m_83281_()) {
                        offset = blockShape.m_83297_(Direction.Axis.Y);
                    }
                }
                found = true;
                break;
            }
            blockPos = entity.m_20183_().m_7918_(0, -i, 0);
            down = blockPos.m_7495_();
            blockState = entity.m_9236_().m_8055_(down);
            if (blockState.m_60783_(entity.m_9236_(), down, Direction.UP) && (entity.m_9236_().m_46859_(blockPos) || entity.m_9236_().m_8055_(blockPos).m_60812_(entity.m_9236_(), blockPos).m_83281_())) {
                if (!entity.m_9236_().m_46859_(blockPos)) {
                    BlockState state = entity.m_9236_().m_8055_(blockPos);
                    VoxelShape blockShape = state.m_60812_(entity.m_9236_(), blockPos);
                    if (!blockShape.m_83281_()) {
                        offset = blockShape.m_83297_(Direction.Axis.Y);
                    }
                }
                found = true;
                break;
            }
            // Only the downward position is compared with the build limits, after both checks at
            // this step have failed. Beyond them the entity is discarded if asked, and placed at
            // the bottom of its current block.
            if (blockPos.m_123342_() > entity.m_9236_().m_151558_() || blockPos.m_123342_() < entity.m_9236_().m_141937_()) {
                if (discard)  {
                    entity.m_146870_();
                }
                blockPos = entity.m_20183_();
                found = true;
                break;
            }
            i++;
        } while (!found);
        if(found) {
            // x and z are kept; y becomes the found block's bottom plus offset, so a standing spot
            // at y 64 with offset 0 gives 64.0.
            entity.m_6027_(entity.m_20185_(), blockPos.m_123342_() + offset, entity.m_20189_());
        }
    }
    public static boolean hasLineOfSight(Entity entitySearching, Vec3 pos) {
        // The ray starts at the entity's eye height, not its feet.
        Vec3 mobPos = new Vec3(entitySearching.m_20185_(), entitySearching.m_20188_(), entitySearching.m_20189_());
        Vec3 targetPos = new Vec3(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        // Targets more than 128 blocks from the eye count as not visible, without any trace.
        if(targetPos.m_82554_(mobPos) > 128) return false;
        // Only block collision shapes stop the ray; fluids are ignored.
        BlockHitResult hitResult = entitySearching.m_9236_().m_45547_(new ClipContext(mobPos, targetPos, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entitySearching));
        // Any block hit counts as blocked, even one that sits at the target point itself.
        return hitResult.m_6662_() == HitResult.Type.MISS;
    }

    /**
     * Traces from the centre of one block to the centre of the other, with the same distance limit
     * and the same ray as the entity version.
     */
    public static boolean hasLineOfSight(Level level, BlockPos from, BlockPos to) {
        Vec3 fromPos = new Vec3(from.m_123341_() + 0.5, from.m_123342_() + 0.5, from.m_123343_() + 0.5);
        Vec3 toPos = new Vec3(to.m_123341_() + 0.5, to.m_123342_() + 0.5, to.m_123343_() + 0.5);
        // The distance is measured between block centres, so two adjacent blocks are 1.0 apart.
        if (toPos.m_82554_(fromPos) > 128) return false;
        BlockHitResult hitResult = level.m_45547_(new ClipContext(fromPos, toPos, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, null));
        return hitResult.m_6662_() == HitResult.Type.MISS;
    }
}
