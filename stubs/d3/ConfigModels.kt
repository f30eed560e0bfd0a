// Stand-ins for the purchases SDK's workflow models under their shrunk names: their fields are not known, so each
// serializer reads and writes the JSON value as it is (g5.n_2) under the model's name; F_2 is the "Unknown" trigger action.
package d3

class p_2 private constructor() : g5.n_2("d3.p_2") {
    companion object {
        @JvmField val a = p_2()
    }
}

class m_2 private constructor() : g5.n_2("d3.m_2") {
    companion object {
        @JvmField val a = m_2()
    }
}

class H_2 private constructor() : g5.n_2("d3.H_2") {
    companion object {
        @JvmField val f = H_2()
    }
}

class s_2 private constructor() : g5.n_2("d3.s_2") {
    companion object {
        @JvmField val a = s_2()
    }
}

class x_2 private constructor() : g5.n_2("d3.x_2") {
    companion object {
        @JvmField val a = x_2()
    }
}

object F_2

class E_2 {
    companion object {
        private val serializer = g5.n_2("d3.E_2")

        fun serializer(): b5.a_2 = serializer
    }
}

class A_2 {
    companion object {
        private val serializer = g5.n_2("d3.A_2")

        fun serializer(): b5.a_2 = serializer
    }
}
