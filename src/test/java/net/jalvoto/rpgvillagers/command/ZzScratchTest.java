package net.jalvoto.rpgvillagers.command;

import java.nio.file.Path;
import example.InnVillage;
import org.junit.jupiter.api.Test;

class ZzScratchTest {
    @Test
    void look() {
        InnVillage v = new InnVillage(Path.of("example/pack")); v.server.runTicks(100);
        String[][] seq = {{"inns bar brief", "0"}, {"inns bar tempt", "60"}, {"inns bar brief","0"}, {"inns bar out", "40"}, {"inns bar brief", "0"},{"inns bar home", "40"}, {"inns bar brief", "0"}, {"inns bar still", "0"}, {"inns stage brief", "0"}, {"inns stage tempt", "60"}, {"inns stage brief", "0"}, {"inns stage", "0"}};
        for (String[] c : seq) {
            System.out.println("=== " + c[0]);
            int r = v.command(c[0]);
            System.out.println("=> " + r);
            for (int i = 0; i < Integer.parseInt(c[1]); i++) v.server.tick();
            System.out.println("keeper " + v.innkeeper.method_23317() + " " + v.innkeeper.method_23321() + " reg " + v.regular.method_23317() + " " + v.regular.method_23321()+ " mus " + v.musician.method_23317() + " " + v.musician.method_23321());
        }
        v.server.stop();
    }
}
