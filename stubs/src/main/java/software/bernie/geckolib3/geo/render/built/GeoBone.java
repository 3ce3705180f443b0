// Stand-in for GeckoLib's baked bone: a name, rotation and scale.
package software.bernie.geckolib3.geo.render.built;

import software.bernie.geckolib3.core.processor.IBone;

public class GeoBone implements IBone {
    public final String name;
    /**
     * Keeps only rotation and scale; GeckoLib's baked bone also carries position, pivot and child
     * bones.
     */
    private float rotX, rotY, rotZ, scaleX = 1, scaleY = 1, scaleZ = 1;

    public GeoBone(String name) { this.name = name; }

    public String getName() { return name; }
    public float getRotationX() { return rotX; }
    public float getRotationY() { return rotY; }
    public float getRotationZ() { return rotZ; }
    public void setRotationX(float value) { rotX = value; }
    public void setRotationY(float value) { rotY = value; }
    public void setRotationZ(float value) { rotZ = value; }
    public float getScaleX() { return scaleX; }
    public float getScaleY() { return scaleY; }
    public float getScaleZ() { return scaleZ; }
    public void setScaleX(float value) { scaleX = value; }
    public void setScaleY(float value) { scaleY = value; }
    public void setScaleZ(float value) { scaleZ = value; }
}
