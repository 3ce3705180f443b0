// Stand-in for Mojang's rotation: an axis and an angle in radians.
package com.mojang.math;

/**
 * Axis and angle, unlike Mojang's four-component quaternion.
 */
public record Quaternion(Vector3f axis, float angle) {
}
