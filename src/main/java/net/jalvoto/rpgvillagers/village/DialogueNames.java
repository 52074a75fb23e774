package net.jalvoto.rpgvillagers.village;

import java.util.Locale;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1439;
import net.minecraft.class_1646;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3852;
import net.minecraft.class_3988;
import net.minecraft.class_7923;
import net.jalvoto.rpgdialogue.dialogue.DialogueSpeakers;
import net.jalvoto.rpgvillagers.RpgVillagers;
import net.jalvoto.rpgvillagers.inn.InnTrades;
import net.jalvoto.rpgvillagers.inn.Inns;

import org.jetbrains.annotations.Nullable;

/**
 * What anyone living in a village is called, and how that name is printed.
 *
 * Adults are shown with an inn or profession title when they have one,
 * otherwise as an elder or with a byname; children only by their given name.
 *
 * Everything here is keyed on the entity's UUID, never stored on the entity,
 * so a name stays the same across reloads.
 */
public final class DialogueNames {

    /**
     * Translation keys for a pool run from 0 to size - 1; here rpg_villagers.name.given.0 to .95.
     * Each count must match the keys that exist.
     */
    private static final int GIVEN_NAMES = 96;

    private static final int BYNAMES = 24;

    private static final int GOLEM_NAMES = 24;

    /** Out of 100, how many untitled adults are called elder. */
    private static final int ELDER = 14;

    /**
     * Separate salts keep the given name, the form and the byname independent for one UUID. Given
     * and golem names share NAME_SALT, but an entity only ever draws from one of the two pools.
     */
    private static final int NAME_SALT = 0;
    private static final int FORM_SALT = 1;
    private static final int BYNAME_SALT = 2;

    public static void init() {
        RpgVillagers.LOGGER.info("Registering village names");
        DialogueSpeakers.NAMING.register(DialogueNames::of);
    }

    @Nullable
    public static class_2561 of(class_1297 entity) {
        // Tested first, so villagers get the titled forms from ofVillager.
        if (entity instanceof class_1646 villager) {
            return ofVillager(villager);
        }
        if (entity instanceof class_1439 golem) {
            return fromPool("golem", golem.method_5667(), GOLEM_NAMES);
        }
        if (entity instanceof class_3988 merchant) {
            return given(merchant.method_5667());
        }
        // Null means this module has no name for the entity.
        return null;
    }

    private static class_2561 ofVillager(class_1646 villager) {
        UUID uuid = villager.method_5667();
        class_2561 name = given(uuid);

        // Children go by their given name only.
        if (villager.method_6109()) {
            return name;
        }

        // The inn role wins over the profession, so an innkeeper is titled by the inn trade, not
        // by its registry profession.
        class_2561 role = innTitle(villager);
        if (role != null) {
            return class_2561.method_43469("rpg_villagers.name.form.titled", name, role);
        }

        class_2561 profession = titleOf(villager.method_7231().method_16924());
        if (profession != null) {
            return class_2561.method_43469("rpg_villagers.name.form.titled", name, profession);
        }

        // Without a title, a villager is either an elder or known by a byname.
        int form = pick(uuid, FORM_SALT, 100);
        if (form < ELDER) {
            return class_2561.method_43469("rpg_villagers.name.form.elder", name);
        }
        return class_2561.method_43469("rpg_villagers.name.form.byname", name, class_2561.method_43471("rpg_villagers.name.byname." + pick(uuid, BYNAME_SALT, BYNAMES)));
    }

    /** Innkeepers and musicians of an inn are titled by their inn role. */
    @Nullable
    private static class_2561 innTitle(class_1646 villager) {
        if (Inns.is(villager, Inns.INNKEEPER)) {
            return titleOf(InnTrades.innkeeper());
        }
        if (Inns.is(villager, Inns.MUSICIAN)) {
            return titleOf(InnTrades.musician());
        }
        return null;
    }

    @Nullable
    private static class_2561 titleOf(class_3852 profession) {
        class_2960 id = class_7923.field_41195.method_10221(profession);
        // An unregistered profession, or the no-profession entry, gives no title.
        if (id == null || id.equals(class_7923.field_41195.method_10221(class_3852.field_17051))) {
            return null;
        }
        if (id.equals(class_7923.field_41195.method_10221(class_3852.field_17062))) {
            // Nitwits carry no title.
            return null;
        }
        // Falls back to the profession path when no translation exists.
        return class_2561.method_48321("rpg_villagers.name." + id.method_12836() + ".title." + id.method_12832(), readable(id.method_12832()));
    }

    private static class_2561 given(UUID uuid) {
        return fromPool("given", uuid, GIVEN_NAMES);
    }

    private static class_2561 fromPool(String pool, UUID uuid, int size) {
        return class_2561.method_43471("rpg_villagers.name." + pool + "." + pick(uuid, NAME_SALT, size));
    }

    /** Turns a path such as {@code stone_mason} into {@code Stone Mason}. */
    private static String readable(String path) {
        String[] words = path.split("_");
        StringBuilder title = new StringBuilder(path.length());
        for (String word : words) {
            // Leading, trailing or doubled underscores give empty words, which are skipped:
            // "_a__b" becomes "A B".
            if (word.isEmpty()) {
                continue;
            }
            if (!title.isEmpty()) {
                title.append(' ');
            }
            title.append(word.substring(0, 1).toUpperCase(Locale.ROOT)).append(word.substring(1));
        }
        return title.toString();
    }

    private static int pick(UUID uuid, int salt, int bound) {
        // Long overflow just wraps here, which the mixing tolerates.
        long mixed = uuid.getMostSignificantBits() * 31L + uuid.getLeastSignificantBits() + salt * 0x9E3779B97F4A7C15L;
        // Finish the mix so the salted inputs spread evenly.
        mixed ^= mixed >>> 33;
        mixed *= 0xff51afd7ed558ccdL;
        mixed ^= mixed >>> 33;
        // floorMod keeps the result in 0 to bound - 1 even when mixed is negative. bound must be
        // positive.
        return Math.floorMod(mixed, bound);
    }

    private DialogueNames() {
    }

}
