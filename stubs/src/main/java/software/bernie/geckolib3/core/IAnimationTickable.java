// Stand-in for GeckoLib's animated object that supplies its own tick count.
package software.bernie.geckolib3.core;

public interface IAnimationTickable {
    int tickTimer();
}
