// Stand-in for Advanced Loot Info: a rectangle on screen.
package com.yanny.ali.api;

public record Rect(int x, int y, int width, int height) {
    public int right() { return x + width; }

    public int bottom() { return y + height; }
}
