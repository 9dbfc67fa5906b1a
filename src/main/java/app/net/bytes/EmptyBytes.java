package app.net.bytes;

import j.c.a.u.b;

public final class EmptyBytes {
    public static final b EMPTY_BYTES_A = j.c.a.u.a_2.a("").c();
    public static final b EMPTY_BYTES_B = j.c.a.u.a_2.a("").c();

}
