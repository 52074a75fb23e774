// Stand-in for Brigadier's CommandDispatcher: holds the registered command trees and runs a typed line against
// them word by word; an unknown word, a refused argument, a source failing a requirement or a line ending where
// nothing runs is thrown as a CommandSyntaxException instead of running anything.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        String line = input.trim();
        List<ArgumentBuilder<S, ?>> choices = roots;
        ArgumentBuilder<S, ?> at = null;
        Map<String, Object> arguments = new HashMap<>();
        for (String word : line.isEmpty() ? new String[0] : line.split("\\s+")) {
            at = step(choices, word, source, arguments, line);
            choices = at.getArguments();
        }
        if (at == null || at.getCommand() == null) throw new CommandSyntaxException("incomplete command: '" + line + "'");
        return at.getCommand().run(new CommandContext<>(source, arguments));
    }

    /** The child that takes this word: a literal first, then an argument that parses it. */
    private ArgumentBuilder<S, ?> step(List<ArgumentBuilder<S, ?>> choices, String word, S source,
                                       Map<String, Object> arguments, String line) throws CommandSyntaxException {
        String refused = "unknown word '" + word + "' in '" + line + "'";
        for (ArgumentBuilder<S, ?> node : choices)
            if (node instanceof LiteralArgumentBuilder<?> literal && literal.getLiteral().equals(word)) {
                if (node.getRequirement().test(source)) return node;
                refused = "'" + word + "' is not permitted here";
            }
        for (ArgumentBuilder<S, ?> node : choices)
            if (node instanceof RequiredArgumentBuilder<?, ?> argument && node.getRequirement().test(source))
                try {
                    arguments.put(argument.getName(), argument.getType().parse(word));
                    return node;
                } catch (CommandSyntaxException e) {
                    refused = argument.getName() + ": " + e.getMessage() + " in '" + line + "'";
                }
        throw new CommandSyntaxException(refused);
    }
}
