// Stand-in for Rings of Ascension: the glint colours of its rings.
package com.focamacho.ringsofascension.client;

public enum GlintRenderTypes { BROWN, ORANGE, PINK, YELLOW }
