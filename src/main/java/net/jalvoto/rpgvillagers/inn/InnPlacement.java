/*
 * Adds at most one inn piece to a village while its pieces are being assembled. Pieces are split
 * into streets and everything else. Entrance jigsaws on the streets become slots when their pool
 * has additions and no other piece covers the block in front. The slots are ranked by clear room
 * ahead, and one weighted addition is drawn per slot and fitted; the first piece that fits is
 * added to the builder and ends the call. If no draw fits, each slot's other additions are tried,
 * heaviest first. One random source feeds every draw, rotation order and tiebreak.
 */
package net.jalvoto.rpgvillagers.inn;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2470;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_3485;
import net.minecraft.class_3499;
import net.minecraft.class_3748;
import net.minecraft.class_3784;
import net.minecraft.class_3785;
import net.minecraft.class_3790;
import net.minecraft.class_5819;
import net.minecraft.class_6626;
import net.minecraft.class_9822;
import net.jalvoto.rpgvillagers.RpgVillagers;
import net.jalvoto.rpgvillagers.inn.Inns.Addition;
import net.jalvoto.rpgvillagers.mixin.StructurePiecesBuilderAccessor;

import org.jetbrains.annotations.Nullable;

public final class InnPlacement {

    /**
     * compared against the jigsaw's "name" tag, so only entrances marked this way can become
     * slots.
     */
    private static final String ENTRANCE = "minecraft:building_entrance";

    //height of the space checked in front of a doorway
    private static final int HEADROOM = 16;

    /**
     * returns with the builder untouched when there are no pieces, no streets or no free slots, or
     * when nothing fits.
     */
    public static void into(class_3195.class_7149 context, class_6626 builder) {
        var pieces = ((StructurePiecesBuilderAccessor) builder).rpg_villagers$pieces();
        if (pieces.isEmpty()) return;

        class_3485 templates = context.comp_565();
        class_5819 random = context.comp_566();

        List<class_3443> solid = new ArrayList<>();
        List<class_3790> streets = new ArrayList<>();
        for (class_3443 piece : pieces) {
            // streets stay out of solid, so a street never blocks an entrance front or a placement
            // box; streets count only toward the tidy depth in room.
            if (piece instanceof class_3790 p && Inns.isStreet(p.method_16644())) streets.add(p);
            else solid.add(piece);
        }
        if (streets.isEmpty()) return;

        //building entrances along the streets whose front is not yet taken by another piece
        List<Slot> slots = new ArrayList<>();
        for (class_3790 street : streets) gather(templates, random, street, solid, streets, slots);
        if (slots.isEmpty()) return;

        //roomiest slots first, ties broken at random
        slots.sort(Comparator.<Slot>comparingInt(s -> -s.room).thenComparingInt(s -> s.tiebreak));

        //draw a piece for each slot in turn and try to fit it there
        Addition[] drawn = new Addition[slots.size()];
        for (int i = 0; i < slots.size(); ++i) {
            // pick returns null when the weights total zero or less, and raise then returns null,
            // so the slot is skipped.
            drawn[i] = pick(slots.get(i).additions, random);
            var inn = raise(context, templates, random, slots.get(i), drawn[i], solid, streets);
            if (inn == null) continue;

            builder.method_35462(inn);
            RpgVillagers.LOGGER.debug("An inn for a village: {} at {} turned {}, slot {} of {}",
                    drawn[i].structure(), inn.method_16648().method_23854(), inn.method_16888(), i + 1, slots.size());
            // stopping at the first fit keeps each village to one inn.
            return;
        }

        //none fit: try each slot's other additions, heaviest first
        for (int i = 0; i < slots.size(); ++i) {
            List<Addition> rest = new ArrayList<>(slots.get(i).additions);
            // only the first equal entry is dropped, so a duplicate of the drawn addition is still
            // tried.
            rest.remove(drawn[i]);
            rest.sort(Comparator.<Addition>comparingInt(a -> -a.weight()));

            for (Addition rescue : rest) {
                var inn = raise(context, templates, random, slots.get(i), rescue, solid, streets);
                if (inn == null) continue;

                builder.method_35462(inn);
                RpgVillagers.LOGGER.debug("An inn for a village: {} at {} turned {}, slot {} of {}, on a second look, nothing having taken what it was first offered",
                        rescue.structure(), inn.method_16648().method_23854(), inn.method_16888(), i + 1, slots.size());
                return;
            }
        }

        RpgVillagers.LOGGER.debug("A village had {} free slot(s) and not one of them would take any inn written for it", slots.size());
    }

    private static void gather(class_3485 templates, class_5819 random, class_3790 street, List<class_3443> solid, List<class_3790> streets, List<Slot> into) {
        // the street's jigsaws come from its element at the street's own position and rotation, so
        // their positions are world coordinates.
        for (class_3499.class_3501 jigsaw : street.method_16644().method_16627(templates, street.method_16648(), street.method_16888(), random)) {
            if (jigsaw.comp_1343() == null || !ENTRANCE.equals(jigsaw.comp_1343().method_10558("name"))) continue;

            var pool = class_2960.method_12829(jigsaw.comp_1343().method_10558("pool"));
            if (pool == null) continue;

            List<Addition> additions = Inns.forPool(pool);
            if (additions.isEmpty()) continue;

            // front is one block out from the entrance along its facing, where a joining piece's
            // door must stand.
            class_2350 out = class_3748.method_26378(jigsaw.comp_1342());
            class_2338 front = jigsaw.comp_1341().method_10093(out);

            //another piece already stands in front of this entrance
            boolean taken = false;
            for (class_3443 piece : solid) {
                if (piece.method_14935().method_14662(front)) {
                    taken = true;
                    break;
                }
            }
            if (taken) continue;

            // the tiebreak is a random value below 65536, drawn once per slot in gathering order.
            into.add(new Slot(street, jigsaw, out, front, additions,
                    room(front, out, solid, streets, street), random.method_43048(1 << 16)));
        }
    }

    //how deep the space ahead of the doorway is clear of pieces, counted again for the depth that also keeps off other streets
    private static int room(class_2338 front, class_2350 out, List<class_3443> solid, List<class_3790> streets, class_3790 own) {
        // scans boxes 17 wide and 1 to 24 deep; they grow with depth, so tidy is the deepest clear
        // of other streets, e.g. 10 clear of pieces, other streets hit from 4 gives 10 + 3 = 13,
        // at most 48
        int clear = 0;
        int tidy = 0;
        for (int ahead = 1; ahead <= 24; ++ahead) {
            class_3341 span = span(front, out, 17, ahead);
            // the first depth whose box meets a piece ends the scan, so clear counts unbroken
            // clear depths from the doorway.
            if (!clearOf(solid, span)) break;

            clear = ahead;
            if (offOtherRoads(streets, own, span)) tidy = ahead;
        }
        return clear + tidy;
    }

    private static @Nullable class_3790 raise(class_3195.class_7149 context, class_3485 templates, class_5819 random, Slot slot, @Nullable Addition chosen, List<class_3443> solid, List<class_3790> streets) {
        if (chosen == null) return null;

        class_3784 element = Inns.elementFor(chosen);
        if (element == null) return null;

        class_3341 streetBox = slot.street.method_14935();
        // both rigid flags decide below whether the floor follows the street or the terrain.
        boolean streetIsRigid = slot.street.method_16644().method_16624() == class_3785.class_3786.field_16687;
        boolean oursIsRigid = element.method_16624() == class_3785.class_3786.field_16687;

        //the jigsaw's height above the street's floor
        int jigsawAboveFloor = slot.jigsaw.comp_1341().method_10264() - streetBox.method_35416();

        // rotations come in random order, and within each rotation every door of the element is
        // tried; the first door that matches the slot's jigsaw and leaves room wins.
        for (class_2470 rotation : class_2470.method_16547(random)) {
            for (class_3499.class_3501 door : element.method_16627(templates, class_2338.field_10980, rotation, random)) {
                if (!class_3748.method_16546(slot.jigsaw, door)) continue;

                //where the doorways meet
                class_2338 origin = slot.front.method_10059(door.comp_1341());
                class_3341 unlifted = element.method_16628(templates, origin, rotation);
                int doorHeight = door.comp_1341().method_10264();

                //rigid on rigid keeps the street's floor; otherwise the door is set on the terrain height at the jigsaw
                int rise = jigsawAboveFloor - doorHeight + slot.out.method_10164();
                int floor;
                if (streetIsRigid && oursIsRigid) {
                    floor = streetBox.method_35416() + rise;
                } else {
                    // the height query runs at the jigsaw's column; subtracting doorHeight leaves
                    // the door itself at that height.
                    floor = context.comp_562().method_20402(
                            slot.jigsaw.comp_1341().method_10263(), slot.jigsaw.comp_1341().method_10260(),
                            class_2902.class_2903.field_13194, context.comp_569(), context.comp_564()) - doorHeight;
                }

                // lift moves the unrotated-origin box so its bottom sits on floor; the same lift
                // moves the origin at the end.
                int lift = floor - unlifted.method_35416();
                class_3341 box = unlifted.method_19311(0, lift, 0);
                // the box minus its lowest doorHeight layers, so only the part at and above the
                // door must be clear while the parts below may run into other pieces.
                class_3341 standing = new class_3341(box.method_35415(), box.method_35416() + doorHeight, box.method_35417(),
                        box.method_35418(), box.method_35419(), box.method_35420());

                // a clash moves on to the next door or rotation rather than giving up.
                if (!clearOf(solid, standing)) continue;

                //rigid pieces take the street's ground level offset less the rise, others their element's own
                int groundLevelDelta = oursIsRigid ? slot.street.method_16646() - rise : element.method_19308();
                // the returned piece is not yet in solid; the caller returns right after adding
                // it, so nothing else is checked against it.
                return new class_3790(templates, element, origin.method_10069(0, lift, 0), groundLevelDelta, rotation, box, class_9822.field_52238);
            }
        }

        return null;
    }

    private static @Nullable Addition pick(List<Addition> additions, class_5819 random) {
        int total = 0;
        for (Addition a : additions) total += a.weight();
        if (total <= 0) return null;

        // e.g. weights 3 and 1 give a total of 4; rolls 0 to 2 pick the first addition and 3 picks
        // the second.
        int roll = random.method_43048(total);
        for (Addition a : additions) {
            roll -= a.weight();
            if (roll < 0) return a;
        }
        return additions.get(additions.size() - 1);
    }

    //a box width wide, centred on front, reaching depth blocks out and HEADROOM tall
    private static class_3341 span(class_2338 front, class_2350 out, int width, int depth) {
        // side runs across the doorway, so width is measured along the street rather than away
        // from it.
        class_2350 side = out.method_10170();
        int half = width / 2;
        class_2338 near = front.method_10079(side, -half);
        // for width 17, half is 8, so the box spans 8 blocks each side of front and depth blocks
        // outward, front's row included.
        class_2338 far = front.method_10079(side, width - 1 - half).method_10079(out, depth - 1);
        // min and max per axis make the box valid whichever way out and side point.
        return new class_3341(
                Math.min(near.method_10263(), far.method_10263()), front.method_10264(),
                Math.min(near.method_10260(), far.method_10260()),
                Math.max(near.method_10263(), far.method_10263()), front.method_10264() + HEADROOM - 1,
                Math.max(near.method_10260(), far.method_10260()));
    }

    private static boolean clearOf(List<class_3443> solid, class_3341 box) {
        // any overlap with any piece fails, even a single block.
        for (class_3443 piece : solid) if (piece.method_14935().method_14657(box)) return false;
        return true;
    }

    private static boolean offOtherRoads(List<class_3790> streets, class_3790 own, class_3341 box) {
        for (class_3790 street : streets) {
            // the street that owns the slot is skipped, since the doorway's box always starts
            // beside it.
            if (street != own && street.method_14935().method_14657(box)) return false;
        }
        return true;
    }

    /**
     * one free entrance: its street, jigsaw, facing, front block, candidate additions, room score
     * and random tiebreak for sorting.
     */
    private record Slot(class_3790 street, class_3499.class_3501 jigsaw, class_2350 out, class_2338 front, List<Addition> additions, int room, int tiebreak) {
    }

    private InnPlacement() {
    }
}
