// Stands in for the RPG Dialogue mod (net.jalvoto.rpgdialogue): a plain list of hooks other mods register into.
package net.jalvoto.rpgdialogue.dialogue;

import java.util.ArrayList;

public final class Listeners<T> extends ArrayList<T> {
    public void register(T listener) {
        add(listener);
    }
}
