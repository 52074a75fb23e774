package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's DirectionProperty (class_2753): the directions given, or all six. */
public class class_2753 extends class_2754<class_2350> {
    public class_2753(String name, class_2350... directions) {
        super(name, directions.length == 0 ? List.of(class_2350.values()) : List.of(directions));
    }
}
