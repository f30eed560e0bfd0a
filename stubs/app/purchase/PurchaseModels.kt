// Stand-ins for two purchases SDK models whose fields are not known: their serializers read and write the JSON value as it is.
package app.purchase

class PurchaseConfig {
    companion object {
        private val serializer = g5.n_2("PurchaseConfig")

        fun serializer(): b5.a_2 = serializer
    }
}

class PurchaseInfo {
    companion object {
        private val serializer = g5.n_2("PurchaseInfo")

        fun serializer(): b5.a_2 = serializer
    }
}
