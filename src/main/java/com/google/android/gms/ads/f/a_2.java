/*
 * Holds one public static string copied from re.a when the class initializes.
 */
package com.google.android.gms.ads.f;

import c.c.b.b.c.re;

public final class a_2
{
    public static final String a;
    public int a() {
        throw null;
    }
    
    static {
        a = re.a;
    }
}
