package net.jalvoto.rpgvillagers.inn;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3302;
import net.minecraft.class_3542;
import net.minecraft.class_3695;
import net.minecraft.class_4309;
import net.minecraft.class_5819;
import net.jalvoto.rpgvillagers.RpgVillagers;

import org.jetbrains.annotations.Nullable;

/**
 * The tunes played at the inn, loaded from data files.
 *
 * <p>A part is a line of beats separated by whitespace. A beat is a few numbers written
 * as <pre>0+2+4</pre> struck together, or a dot for silence. A bar line, a <pre>|</pre>,
 * changes nothing in play; it is only for the person reading it. Notes run from
 * {@value #LOWEST} to {@value #HIGHEST}, which is all a note block has.
 */
public final class Songs {
  private static final Loader LOADER = new Loader();

  /**
   * Swapped whole on each reload, never filled in place, so readers see the old list or the new
   * one. It is empty until the first load.
   */
  private static List<Song> known = List.of();

  public static final int LOWEST = 0;
  public static final int HIGHEST = 24;

  private Songs() {
  }

  public enum Role implements class_3542 {
    /** The melody part. */
    MELODY("melody"),
    /** The drone part. */
    DRONE("drone");

    public static final Codec<Role> CODEC = class_3542.method_28140(Role::values);

    private final String name;

    Role(String name) {
      this.name = name;
    }

    @Override
    public String method_15434() {
      return name;
    }
  }

  /** One part of one tune: which role it plays, and its beats. */
  public record Part(Role role, List<int[]> beats) {
    public static final Codec<Part> CODEC = RecordCodecBuilder.create(
        instance -> instance.group(
                Role.CODEC.fieldOf("role").forGetter(Part::role),
                Codec.STRING.comapFlatMap(Songs::read, Songs::write).fieldOf("line")
                    .forGetter(Part::beats))
            .apply(instance, Part::new));

    /** The notes struck on a given beat, or a rest outside the part. */
    public int[] on(int beat) {
      // Past its end a part rests, so shorter parts fall silent while the longest one plays on.
      return beat >= 0 && beat < beats.size() ? beats.get(beat) : REST;
    }
  }

  /**
   * A tune, and the villages that know it.
   *
   * @param villages the villages that know it, or none to mean all of them
   * @param tempo    the tempo, from 4 to 40
   */
  public record Song(List<String> villages, int tempo, List<Part> parts) {
    public static final Codec<Song> CODEC = RecordCodecBuilder.create(
        instance -> instance.group(
                Codec.STRING.listOf().optionalFieldOf("villages", List.of())
                    .forGetter(Song::villages),
                Codec.intRange(4, 40).optionalFieldOf("tempo", 6).forGetter(Song::tempo),
                Part.CODEC.listOf().fieldOf("parts").forGetter(Song::parts))
            .apply(instance, Song::new));

    public boolean suits(String village) {
      // An empty list means the tune suits every village.
      return villages.isEmpty() || villages.contains(village);
    }

    /** The length of the tune: the beats of its longest part. */
    public int beats() {
      int longest = 0;
      for (Part part : parts)
        longest = Math.max(longest, part.beats().size());
      return longest;
    }

    /** The part a given role plays, if there is one. */
    @Nullable
    public Part forRole(Role role) {
      for (Part part : parts)
        if (part.role() == role)
          return part;
      return null;
    }
  }

  /** A silent beat. */
  private static final int[] REST = new int[0];

  private static DataResult<List<int[]>> read(String line) {
    List<int[]> beats = new ArrayList<>();

    // Trimming first keeps leading spaces from giving an empty first slot. A blank line yields no
    // beats and is refused below.
    for (String slot : line.trim().split("\\s+")) {
      if (slot.isEmpty() || slot.equals("|"))
        continue;

      if (slot.equals(".")) {
        beats.add(REST);
        continue;
      }

      // "0+2+4" gives {0, 2, 4}. "+4" gives an empty first number and fails to parse. "4+" drops
      // the trailing empty piece and gives {4}.
      String[] together = slot.split("\\+");
      int[] struck = new int[together.length];
      for (int i = 0; i < together.length; i++) {
        int note;
        try {
          note = Integer.parseInt(together[i]);
        } catch (NumberFormatException wrong) {
          return DataResult.error(() -> "'" + slot + "' is not a note, a rest or a bar line");
        }
        // Negative numbers parse, so they are caught here; -1 reports as outside 0..24.
        if (note < LOWEST || note > HIGHEST) {
          return DataResult.error(
              () -> "note " + note + " is outside " + LOWEST + ".." + HIGHEST
                  + ", which is all a note block has");
        }
        struck[i] = note;
      }
      beats.add(struck);
    }

    if (beats.isEmpty())
      return DataResult.error(() -> "a part with nothing in it");
    // The list becomes unmodifiable, but the beat arrays inside it are still shared.
    return DataResult.success(List.copyOf(beats));
  }

  /**
   * The inverse of read, except bar lines are lost: [[0,2,4], [], [7]] becomes "0+2+4 . 7".
   */
  private static String write(List<int[]> beats) {
    StringBuilder line = new StringBuilder();
    for (int[] struck : beats) {
      if (!line.isEmpty())
        line.append(' ');
      if (struck.length == 0) {
        line.append('.');
        continue;
      }
      for (int i = 0; i < struck.length; i++) {
        if (i > 0)
          line.append('+');
        line.append(struck[i]);
      }
    }
    return line.toString();
  }

  public static final class_2960 ID = RpgVillagers.id("songs");

  public static class_3302 loader() {
    return LOADER;
  }

  public static void init() {
    RpgVillagers.LOGGER.info("Learning the inn's tunes");
  }

  /** The tunes a village can be asked for, in no particular order. */
  public static List<Song> repertoire(class_5819 random, String village) {
    // A fresh list each call, so shuffling it never reorders known.
    List<Song> theirs = new ArrayList<>();
    for (Song song : known)
      if (song.suits(village))
        theirs.add(song);
    // A village with no tunes of its own gets all of them.
    if (theirs.isEmpty())
      theirs.addAll(known);

    // Shuffle them in place.
    for (int i = theirs.size(); i > 1; i--)
      Collections.swap(theirs, i - 1, random.method_43048(i));
    return theirs;
  }

  private static final class Loader extends class_4309 {
    private static final String DIRECTORY = "songs";

    private Loader() {
      // Reads every JSON file under the songs directory.
      super(new Gson(), DIRECTORY);
    }

    /**
     * A file that fails to decode is logged and skipped, and the rest still load.
     */
    protected void apply(Map<class_2960, JsonElement> files,
        class_3300 resources, class_3695 profiler) {
      List<Song> loaded = new ArrayList<>();

      files.forEach((id, json) -> Song.CODEC.parse(JsonOps.INSTANCE, json)
          .resultOrPartial(error -> RpgVillagers.LOGGER.error("Could not read song {}: {}", id,
              error))
          .ifPresent(loaded::add));

      // Built fully before the single assignment, so no half-loaded list is ever seen.
      known = List.copyOf(loaded);
      RpgVillagers.LOGGER.info("Loaded {} tune(s) for the inn", known.size());
    }

    @Override
    protected void method_18788(Map<class_2960, JsonElement> files,
        class_3300 resources, class_3695 profiler) {
      apply(files, resources, profiler);
    }
  }
}
