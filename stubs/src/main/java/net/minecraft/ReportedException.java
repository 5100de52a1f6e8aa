// Stand-in for Minecraft (host): an error carrying its crash report.
package net.minecraft;

public class ReportedException extends RuntimeException {
    public ReportedException(CrashReport report) { super(report.toString()); }
}
