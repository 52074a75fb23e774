package net.minecraft;

import java.util.*;
import java.util.function.Predicate;

/** Stand-in for Minecraft's EntityView (class_1924): entities by class, box and predicate; players. */
public interface class_1924 {
    /** getEntitiesByClass: entities of the class whose box intersects the given box */
    <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> test);

    List<? extends class_1657> method_18456();

    default <T extends class_1309> List<T> method_18467(Class<T> type, class_238 box) {
        return method_8390(type, box, entity -> !entity.method_7325());
    }

    default class_1657 method_18470(UUID uuid) {
        for (class_1657 player : method_18456()) if (player.method_5667().equals(uuid)) return player;
        return null;
    }
}
