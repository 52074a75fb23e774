package net.minecraft;

/** Stand-in for Minecraft's StructureProcessorList (class_5497): a named list, held by elements; nothing is processed. */
public class class_5497 {
}
