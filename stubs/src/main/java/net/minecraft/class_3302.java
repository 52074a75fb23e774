package net.minecraft;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** Stand-in for Minecraft's ResourceReloader (class_3302): one step of a data reload. */
public interface class_3302 {
    /** reload */
    CompletableFuture<Void> method_25931(class_3302.class_4045 synchronizer, class_3300 manager, class_3695 prepareProfiler,
                                         class_3695 applyProfiler, Executor prepareExecutor, Executor applyExecutor);

    /** Stand-in for Minecraft's ResourceReloader.Synchronizer (class_3302$class_4045): preparing waits for nothing. */
    interface class_4045 {
        class_4045 NOW = new class_4045() {};

        /** whenPrepared */
        default <T> CompletableFuture<T> method_18352(T prepared) {
            return CompletableFuture.completedFuture(prepared);
        }
    }
}
