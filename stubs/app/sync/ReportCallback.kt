// Stand-in for the purchases SDK's merged report callback (made with its kind and captured value); it travels with
// each report.
package app.sync

class ReportCallback(kind: Int, value: Any?)
