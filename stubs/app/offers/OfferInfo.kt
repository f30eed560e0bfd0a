// Stand-in for a purchases SDK model whose fields are not known: its serializer reads and writes the JSON value as it is.
package app.offers

class OfferInfo {
    companion object {
        private val serializer = g5.n_2("OfferInfo")

        fun serializer(): b5.a_2 = serializer
    }
}
