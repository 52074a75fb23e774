// Stand-in for Brigadier's CommandSyntaxException: a typed line that could not be parsed or run; the message says why.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
