package net.minecraft;

import com.mojang.datafixers.util.Either;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's SinglePoolElement (class_3781): one template, by id or in hand, placed with a processor list. */
public class class_3781 extends class_3784 {
    protected final Either<class_2960, class_3499> field_24015;

    /**
     * Takes no processor list, unlike Minecraft's SinglePoolElement, which keeps one to apply when
     * placing its template.
     */
    public class_3781(Either<class_2960, class_3499> location, class_3785.class_3786 projection) {
        super(projection);
        this.field_24015 = location;
    }

    private class_3499 template(class_3485 templates) {
        return field_24015.right().orElseGet(() -> templates.getTemplateOrBlank(field_24015.left().orElseThrow()));
    }

    @Override
    public List<class_3499.class_3501> method_16627(class_3485 templates, class_2338 pos, class_2470 rotation, class_5819 random) {
        List<class_3499.class_3501> jigsaws = new ArrayList<>(template(templates).jigsawsAt(pos, rotation));
        for (int i = jigsaws.size() - 1; i > 0; i--) {
            jigsaws.set(i, jigsaws.set(random.method_43048(i + 1), jigsaws.get(i)));
        }
        return jigsaws;
    }

    @Override
    public class_3341 method_16628(class_3485 templates, class_2338 pos, class_2470 rotation) {
        return template(templates).boxAt(pos, rotation);
    }
}
