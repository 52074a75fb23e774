package net.minecraft;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** Stand-in for Minecraft's SinglePreparationResourceReloader (class_4080): prepare, then apply. */
public abstract class class_4080<T> implements class_3302 {
    /** prepare */
    protected abstract T method_18789(class_3300 manager, class_3695 profiler);

    /** apply */
    protected abstract void method_18788(T prepared, class_3300 manager, class_3695 profiler);

    public final CompletableFuture<Void> method_25931(class_3302.class_4045 synchronizer, class_3300 manager,
                                                      class_3695 prepareProfiler, class_3695 applyProfiler,
                                                      Executor prepareExecutor, Executor applyExecutor) {
        // Both executors go unused: Minecraft prepares and applies on them, but this prepares on
        // the caller.
        return synchronizer.method_18352(method_18789(manager, prepareProfiler))
                .thenAccept(prepared -> method_18788(prepared, manager, applyProfiler));
    }
}
