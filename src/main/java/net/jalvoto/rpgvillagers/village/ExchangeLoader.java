/*
 * Loads the exchanges data folder, where each JSON file holds an object with an exchanges list,
 * and flattens every usable exchange from all files into one list that all() returns. Exchanges
 * with fewer than two lines are logged and dropped at load time. Each reload replaces the whole
 * list.
 */
package net.jalvoto.rpgvillagers.village;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3695;
import net.minecraft.class_4309;
import net.jalvoto.rpgvillagers.RpgVillagers;

/**
 * The parsed {@code exchanges} data folder, loaded as a reload listener.
 */
public class ExchangeLoader extends class_4309 {

    public static final String DIRECTORY = "exchanges";

    public static final class_2960 ID = RpgVillagers.id(DIRECTORY);

    private static final Gson GSON = new Gson();

    private List<Exchange> exchanges = List.of();

    public ExchangeLoader() {
        super(GSON, DIRECTORY);
    }

    protected void apply(Map<class_2960, JsonElement> files, class_3300 resourceManager, class_3695 profiler) {
        List<Exchange> loaded = new ArrayList<>();

        // A file that fails to decode is logged and contributes nothing; the remaining files still
        // load.
        files.forEach((id, json) -> Written.CODEC.parse(JsonOps.INSTANCE, json).resultOrPartial(error ->
                RpgVillagers.LOGGER.error("Could not read exchanges {}: {}", id, error)
        ).ifPresent(written -> {
            for (Exchange exchange : written.exchanges()) {
                // Drops short exchanges here so they never reach the list, although Exchange.fits
                // would also reject them when picking.
                if (exchange.lines().size() < 2) {
                    RpgVillagers.LOGGER.error("An exchange in {} has fewer than two lines, ignoring it", id);
                    continue;
                }
                loaded.add(exchange);
            }
        }));

        // Swaps in an immutable copy, so all() can hand out the list directly without callers
        // being able to change it.
        exchanges = List.copyOf(loaded);
        RpgVillagers.LOGGER.info("Loaded {} exchange(s)", exchanges.size());
    }

    public List<Exchange> all() {
        return exchanges;
    }

    @Override
    protected void method_18788(Map<class_2960, JsonElement> prepared, class_3300 resourceManager, class_3695 profiler) {
        // Hands the prepared files to apply, which decodes them and replaces the list.
        apply(prepared, resourceManager, profiler);
    }

    protected Map<class_2960, JsonElement> method_18789(class_3300 resourceManager, class_3695 profiler) {
        return super.method_20731(resourceManager, profiler);
    }

    private record Written(List<Exchange> exchanges) {

        static final Codec<Written> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Exchange.CODEC.listOf().fieldOf("exchanges").forGetter(Written::exchanges)
        ).apply(instance, Written::new));

    }

}
