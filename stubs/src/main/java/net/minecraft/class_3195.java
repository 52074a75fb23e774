package net.minecraft;

import com.mojang.datafixers.util.Either;
import java.util.Optional;
import java.util.function.Consumer;

/** Stand-in for Minecraft's Structure (class_3195): gives where it stands and a generator of its pieces; createStart makes a start of them. */
public abstract class class_3195 {
    public abstract Optional<class_7150> method_38676(class_7149 context);

    /** Runs the generator into a fresh collector and makes the start of its pieces (an empty start when nothing stands here). */
    public class_3449 createStart(class_7149 context) {
        Optional<class_7150> position = method_38676(context);
        if (position.isEmpty()) return class_3449.EMPTY;
        Either<Consumer<class_6626>, class_6626> generator = position.get().comp_572();
        class_6626 collector = generator.right().orElseGet(class_6626::new);
        generator.ifLeft(consumer -> consumer.accept(collector));
        return collector.toStart();
    }

    /** Context (class_3195$class_7149): what a structure is generated with. */
    public record class_7149(class_2794 comp_562, class_7138 comp_564, class_3485 comp_565, class_2919 comp_566, class_5539 comp_569) {
    }

    /** StructurePosition (class_3195$class_7150): a position and a generator or a filled collector. */
    public record class_7150(class_2338 comp_571, Either<Consumer<class_6626>, class_6626> comp_572) {
        public class_7150(class_2338 position, Consumer<class_6626> generator) {
            this(position, Either.left(generator));
        }
    }
}
