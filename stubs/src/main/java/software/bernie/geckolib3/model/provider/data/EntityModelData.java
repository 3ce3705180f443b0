// Stand-in for GeckoLib's per-frame entity data: look angles and flags.
package software.bernie.geckolib3.model.provider.data;

public class EntityModelData {
    public boolean isSitting;
    public boolean isChild;
    public float headPitch;
    public float netHeadYaw;
}
