// Stand-in for Minecraft (host): one section of a crash report.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class CrashReportCategory {
    private final String title;
    private final Map<String, Object> details = new LinkedHashMap<>();

    public CrashReportCategory(String title) { this.title = title; }

    /** setDetail. */
    public CrashReportCategory m_128159_(String name, Object value) {
        details.put(name, value);
        return this;
    }

    @Override
    public String toString() { return title + details; }
}
