// Stand-in for a purchases SDK model under its shrunk name whose fields are not known: its serializer reads and writes
// the JSON value as it is.
package r3

class e {
    companion object {
        private val serializer = g5.n_2("r3.e")

        fun serializer(): b5.a_2 = serializer
    }
}
