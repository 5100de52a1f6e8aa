// Stand-in for Celestisynth: what it mixes into the player: the chant shown on the client (its mark, colour and message key).
package com.aqutheseal.celestisynth.api.mixin;

public interface PlayerMixinSupport {
    void setChantMark(int mark);

    int getChantMark();

    void setChantColor(int color);

    int getChantColor();

    void setChantMessage(String message);

    String getChantMessage();
}
