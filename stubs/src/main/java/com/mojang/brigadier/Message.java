// Stand-in for Brigadier: a message carried by a command error.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
