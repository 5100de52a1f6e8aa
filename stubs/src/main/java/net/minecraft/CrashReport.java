// Stand-in for Minecraft (host): a crash report: what failed and the details gathered.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * forThrowable always builds a new report in this stub, unlike Minecraft, which returns the report
 * that a ReportedException already carries.
 */
public class CrashReport {
    private final String title;
    private final Throwable exception;
    private final List<CrashReportCategory> categories = new ArrayList<>();

    public CrashReport(String title, Throwable exception) {
        this.title = title;
        this.exception = exception;
    }

    /** forThrowable. */
    public static CrashReport m_127521_(Throwable exception, String title) { return new CrashReport(title, exception); }

    /** addCategory. */
    public CrashReportCategory m_127514_(String name) {
        CrashReportCategory category = new CrashReportCategory(name);
        categories.add(category);
        return category;
    }

    @Override
    public String toString() { return title + ": " + exception + " " + categories; }
}
