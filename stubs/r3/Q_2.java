// Stand-in for the purchases SDK's store product: its id (a), its type and its default subscription option (i()).
package r3;

import app.logging2.y0;

public final class Q_2 {
    public final String a;
    public final y0 type;
    public final Option option;

    public Q_2(String id, y0 type, Option option) {
        this.a = id;
        this.type = type;
        this.option = option;
    }

    public Option i() {
        return option;
    }

    /** A subscription option; b() is its id. */
    public static final class Option {
        public final String id;

        public Option(String id) {
            this.id = id;
        }

        public String b() {
            return id;
        }
    }
}
