// Stand-in for SpongePowered Mixin's returnable callback: setting a return value cancels the target.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> {
    private final String name;
    private final boolean cancellable;
    private boolean cancelled;
    private R returnValue;

    public CallbackInfoReturnable(String name, boolean cancellable) { this(name, cancellable, null); }

    public CallbackInfoReturnable(String name, boolean cancellable, R returnValue) {
        this.name = name;
        this.cancellable = cancellable;
        this.returnValue = returnValue;
    }

    public void setReturnValue(R value) {
        // Throws IllegalStateException, where Mixin throws CancellationException for a callback
        // that is not cancellable.
        if (!cancellable) throw new IllegalStateException(name + " is not cancellable");
        cancelled = true;
        returnValue = value;
    }

    public R getReturnValue() { return returnValue; }
    public boolean isCancelled() { return cancelled; }
}
