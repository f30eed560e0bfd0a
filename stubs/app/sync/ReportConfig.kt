// Stand-in for the purchases SDK's failure-report configuration: the product the reports are about.
package app.sync

class ReportConfig(val productId: String?)
