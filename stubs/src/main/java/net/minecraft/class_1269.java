package net.minecraft;

/** Stand-in for Minecraft's ActionResult (class_1269): PASS (field_5811), CONSUME (field_21466). */
public enum class_1269 {
    field_5811, field_21466
}
