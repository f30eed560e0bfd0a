// Stand-ins for the purchases SDK's localization models under their shrunk names: their fields are not known. q0_2 and
// C0_2 are map keys, so they stand in as strings under their own name; A0_2's serializer reads and writes the JSON value
// as it is (g5.n_2).
package u3

import kotlinx.serialization.builtins.serializer

class q0_2 private constructor() : b5.a_2.Of(String.serializer(), "u3.q0_2") {
    companion object {
        @JvmField val a = q0_2()
    }
}

class C0_2 private constructor() : b5.a_2.Of(String.serializer(), "u3.C0_2") {
    companion object {
        @JvmField val a = C0_2()
    }
}

class A0_2 {
    companion object {
        private val serializer = g5.n_2("u3.A0_2")

        fun serializer(): b5.a_2 = serializer
    }
}
