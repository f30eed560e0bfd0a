// Stand-in for the purchases SDK's merged report callback: its kind and captured value travel with each report.
package app.sync

class ReportCallback(val kind: Int, val value: Any?)
