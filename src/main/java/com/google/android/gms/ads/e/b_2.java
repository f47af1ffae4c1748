/*
 * Declares seven void methods, one taking an a_2 value and one an int.
 */
package com.google.android.gms.ads.e;

public interface b_2
{
    void a(final a_2 value);
    
    void L();
    
    void b(final int value);
    
    void o();
    
    void p();
    
    void q();
    
    void r();
}
