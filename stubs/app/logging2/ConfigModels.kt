// Stand-ins for two purchases SDK models under their shrunk names whose fields are not known: their serializers read
// and write the JSON value as it is.
package app.logging2

class b0_2 {
    companion object {
        private val serializer = g5.n_2("app.logging2.b0_2")

        fun serializer(): b5.a_2 = serializer
    }
}

class g0_2 {
    companion object {
        private val serializer = g5.n_2("app.logging2.g0_2")

        fun serializer(): b5.a_2 = serializer
    }
}
