// Stand-in for Brigadier: the completions offered.
package com.mojang.brigadier.suggestion;

import java.util.List;

public record Suggestions(List<String> texts) {}
