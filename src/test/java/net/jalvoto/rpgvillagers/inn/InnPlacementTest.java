package net.jalvoto.rpgvillagers.inn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import example.InnVillage;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.class_2960;
import net.minecraft.class_3341;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class InnPlacementTest {
    /** The example street's entrance faces south at 10,63,-1; the inn's door lands one step out, at 10,63,0. */
    static final class_3341 AT_THE_ENTRANCE = new class_3341(6, 63, 0, 14, 68, 8);
    InnVillage village;

    @AfterEach
    void stop() {
        if (village != null) village.server.stop();
    }

    @Test
    void aNewVillageGetsOneInnAtItsFreeEntrance() {
        village = new InnVillage(Path.of("example/pack"));
        assertEquals(1, Inns.forPool(class_2960.method_60656("village/plains/houses")).size());
        assertEquals(2, village.village.method_14963().size()); // the street and the inn
        assertEquals(AT_THE_ENTRANCE, village.inn);
    }

    @Test
    void anInnThatCannotFitGivesWayToAnotherOnASecondLook(@TempDir Path pack) throws Exception {
        Path inns = Files.createDirectories(pack.resolve("data/test/inns"));
        // Drawn first almost always, but its template does not exist, so no door of it fits.
        Files.writeString(inns.resolve("heavy.json"),
                "[{\"pool\": \"minecraft:village/plains/houses\", \"structure\": \"test:nowhere\", \"weight\": 150}]");
        village = new InnVillage(Path.of("example/pack"), pack);
        assertEquals(2, Inns.forPool(class_2960.method_60656("village/plains/houses")).size());
        assertEquals(AT_THE_ENTRANCE, village.inn);
    }
}
