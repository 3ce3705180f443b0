// Stand-in for GeckoLib's bone view: rotation and scale.
package software.bernie.geckolib3.core.processor;

public interface IBone {
    String getName();
    float getRotationX();
    float getRotationY();
    float getRotationZ();
    void setRotationX(float value);
    void setRotationY(float value);
    void setRotationZ(float value);
    float getScaleX();
    float getScaleY();
    float getScaleZ();
    void setScaleX(float value);
    void setScaleY(float value);
    void setScaleZ(float value);
}
