package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import java.util.Map;

/** Stand-in for Minecraft's JsonDataLoader (class_4309): prepares the JSON files of one data directory. */
public abstract class class_4309 extends class_4080<Map<class_2960, JsonElement>> {
    private final String dataType;

    public class_4309(Gson gson, String dataType) {
        this.dataType = dataType;
    }

    protected Map<class_2960, JsonElement> method_18789(class_3300 manager, class_3695 profiler) {
        return method_20731(manager, profiler);
    }

    /** prepare: `data/<ns>/<dataType>/**.json`, keyed `<ns>:<path without .json>` */
    protected Map<class_2960, JsonElement> method_20731(class_3300 manager, class_3695 profiler) {
        return manager.jsonFiles(dataType);
    }
}
