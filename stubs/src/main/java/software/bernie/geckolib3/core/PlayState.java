// Stand-in for GeckoLib's predicate result.
package software.bernie.geckolib3.core;

public enum PlayState { CONTINUE, STOP }
