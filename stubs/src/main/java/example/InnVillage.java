// The start: a short example that does the host's part and no more. It boots the loader stand-in,
// starts a server with one level and the data packs given as arguments, lays out one small village
// with an inn (placed by the mod's jigsaw mixin from the packs' inns entries), puts an innkeeper, a
// musician, a regular and a player in it, and runs at 20 ticks a second, reading commands from
// standard input until "stop".
package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.loader.stub.FabricLauncher;
import net.minecraft.class_1299;
import net.minecraft.class_1646;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2382;
import net.minecraft.class_243;
import net.minecraft.class_2470;
import net.minecraft.class_2533;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2742;
import net.minecraft.class_2760;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3341;
import net.minecraft.class_3449;
import net.minecraft.class_3499;
import net.minecraft.class_3784;
import net.minecraft.class_3785;
import net.minecraft.class_3790;
import net.minecraft.class_4140;
import net.minecraft.class_4208;
import net.minecraft.class_5434;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import net.jalvoto.rpgvillagers.inn.Inns;

public final class InnVillage {
    static final class_2960 STREET = class_2960.method_60656("village/plains/streets/example_street");
    static final class_2960 INN = class_2960.method_60655("example", "inn");
    static final String ENTRANCE = "minecraft:building_entrance";

    public final MinecraftServer server;
    public final class_3218 level;
    public final class_3449 village;
    /** The inn's bounds; its floor layer is the box's lowest y, and folk stand one above it. */
    public final class_3341 inn;
    public final class_1646 innkeeper, musician, regular;
    public final class_3222 player;

    /** Boots the mods, starts a server over the packs and lays out the village. */
    public InnVillage(Path... packs) {
        FabricLauncher.launch();
        server = new MinecraftServer(packs);
        level = server.getOverworld();
        // Templates first: the inns entries are turned into pool elements when the server starts.
        server.method_27727().register(STREET, new class_3499(new class_2382(20, 1, 5),
                List.of(class_3499.jigsaw(new class_2338(10, 0, 4), class_2350.SOUTH, ENTRANCE, "minecraft:village/plains/houses", ENTRANCE))));
        server.method_27727().register(INN, new class_3499(new class_2382(9, 6, 9),
                List.of(class_3499.jigsaw(new class_2338(4, 0, 0), class_2350.NORTH, ENTRANCE, "minecraft:empty", ENTRANCE))));
        // A fresh village structure each time, so one run's pieces never carry into the next.
        class_5434 plains = class_2378.method_10230(class_7923.STRUCTURE, class_2960.method_60656("village_plains"), new class_5434());
        server.start();
        for (int x = -16; x <= 32; x++)
            for (int z = -16; z <= 32; z++) set(new class_2338(x, 63, z), class_2246.STONE.method_9564());
        class_3784 street = class_3784.method_30425(STREET.toString()).apply(class_3785.class_3786.field_16687);
        plains.place(street, new class_2338(0, 63, -5), class_2470.NONE);
        village = level.method_14178().method_12129().generateStructure(level, plains, 0, 0);
        inn = village.method_14963().stream()
                .filter(piece -> piece instanceof class_3790 placed && Inns.isInn(placed.method_16644()))
                .map(piece -> piece.method_14935()).findFirst()
                .orElseThrow(() -> new IllegalStateException("no inn was placed: is there an inns entry for minecraft:village/plains/houses?"));
        build();
        innkeeper = villager("rpg_villagers.inn_innkeeper", 7, 2);
        musician = villager("rpg_villagers.inn_musician", 2, 4);
        regular = villager("rpg_villagers.inn_regular", 3, 6);
        player = new class_3222(level, "Player");
        player.setPosition(at(4, 1, 5).method_10263() + 0.5, at(4, 1, 5).method_10264(), at(4, 1, 5).method_10260() + 0.5);
        level.spawnEntity(player);
    }

    /** A position in the inn, counted from its lowest corner (the inn is never turned here). */
    public class_2338 at(int x, int y, int z) {
        return new class_2338(inn.method_35415() + x, inn.method_35416() + y, inn.method_35417() + z);
    }

    private void set(class_2338 pos, class_2680 state) {
        level.method_8652(pos, state, 3);
    }

    private void set(int x, int y, int z, class_2248 block) {
        set(at(x, y, z), block.method_9564());
    }

    /** Floor, walls with a door, a bar of smokers with a trap-door flap, a note-block stage, and a
     *  room of two beds behind a door. */
    private void build() {
        for (int x = 0; x <= 8; x++)
            for (int z = 0; z <= 8; z++) {
                set(x, 0, z, class_2246.OAK_PLANKS);
                set(x, 4, z, class_2246.OAK_PLANKS);
                if (x == 0 || x == 8 || z == 0 || z == 8)
                    for (int y = 1; y <= 3; y++) set(x, y, z, class_2246.OAK_PLANKS);
            }
        door(4, 0, class_2350.NORTH);
        // The bar: behind it x 6..7, z 1..2; the flap at 5,1,2 lets the keeper out to the room.
        for (int[] smoker : new int[][] {{5, 1}, {5, 3}, {6, 3}, {7, 3}}) set(smoker[0], 1, smoker[1], class_2246.field_16334);
        set(at(5, 1, 2), class_2246.OAK_TRAPDOOR.method_9564()
                .method_11657(class_2533.field_11177, class_2350.NORTH)
                .method_11657(class_2533.field_11625, class_2760.field_12619));
        set(1, 1, 3, class_2246.field_10179);
        // The room: walls along z=5 and x=4, a door at 6,1,5, beds along its back wall.
        for (int i = 4; i <= 7; i++)
            for (int y = 1; y <= 3; y++) {
                set(i, y, 5, class_2246.OAK_PLANKS);
                set(4, y, i + 1, class_2246.OAK_PLANKS);
            }
        door(6, 5, class_2350.SOUTH);
        bed(5);
        bed(7);
        set(at(2, 1, 7), class_2246.BARREL.method_9564());
        set(new class_2338(2, 64, -3), class_2246.BELL.method_9564());
    }

    private void door(int x, int z, class_2350 facing) {
        class_2680 door = class_2246.OAK_DOOR.method_9564().method_11657(class_2741.HORIZONTAL_FACING, facing);
        set(at(x, 1, z), door);
        set(at(x, 2, z), door.method_11657(net.minecraft.class_2323.HALF, net.minecraft.class_2756.UPPER));
    }

    private void bed(int x) {
        class_2680 bed = class_2246.WHITE_BED.method_9564().method_11657(class_2741.HORIZONTAL_FACING, class_2350.SOUTH);
        set(at(x, 1, 6), bed);
        set(at(x, 1, 7), bed.method_11657(class_2741.field_12483, class_2742.field_12560));
    }

    private class_1646 villager(String tag, int x, int z) {
        class_1646 villager = new class_1646(class_1299.VILLAGER, level);
        villager.method_5780(tag);
        villager.setPosition(at(x, 1, z).method_10263() + 0.5, at(x, 1, z).method_10264(), at(x, 1, z).method_10260() + 0.5);
        villager.method_18868().method_18878(class_4140.field_18440,
                class_4208.method_19443(level.method_27983(), new class_2338(2, 64, -3)));
        level.spawnEntity(villager);
        return villager;
    }

    /** Runs a console line as the player would type it, with operator rights. */
    public int command(String line) {
        return server.execute(line.startsWith("/") ? line.substring(1) : line,
                new net.minecraft.class_2168(level, new class_243(player.method_23317(), player.method_23318(), player.method_23321()), 4));
    }

    public static void main(String[] args) throws Exception {
        InnVillage village = new InnVillage(java.util.Arrays.stream(args).map(Path::of).toArray(Path[]::new));
        System.out.println("A village with an inn at " + village.inn + "; the player stands in it at "
                + village.player.method_24515().method_23854() + ". Type commands such as /inns here, /inns rooms; stop ends.");
        ConcurrentLinkedQueue<String> lines = new ConcurrentLinkedQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line.trim());
            } catch (java.io.IOException ignored) {
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        while (true) {
            long next = System.nanoTime() + 50_000_000L;
            for (String line; (line = lines.poll()) != null; ) {
                if (line.equals("stop")) {
                    village.server.stop();
                    return;
                }
                if (!line.isEmpty()) village.command(line);
            }
            village.server.tick();
            long wait = next - System.nanoTime();
            if (wait > 0) Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
        }
    }
}
