// Stand-ins for the purchases SDK's workflow events under their shrunk names (q_2 and its three kinds): their fields
// are not known, so each event keeps its JSON value, and its serializer (a_2, k_2, n_2) reads and writes that value.
package e3

import g5.RecordSerializer

sealed class q_2(@JvmField val fields: Any?)

class c(fields: Any?) : q_2(fields)

class m_2(fields: Any?) : q_2(fields)

class p_2(fields: Any?) : q_2(fields)

class a_2 private constructor() : RecordSerializer("e3.c", { c(it) }, { (it as q_2).fields }) {
    companion object {
        @JvmField val a = a_2()
    }
}

class k_2 private constructor() : RecordSerializer("e3.m_2", { m_2(it) }, { (it as q_2).fields }) {
    companion object {
        @JvmField val a = k_2()
    }
}

class n_2 private constructor() : RecordSerializer("e3.p_2", { p_2(it) }, { (it as q_2).fields }) {
    companion object {
        @JvmField val a = n_2()
    }
}
