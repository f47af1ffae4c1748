/*
 * Abstract base holding a Bundle made at construction and two boolean flags that start false.
 * Final accessors expose them, while the view hooks and d() are empty for subclasses to override.
 */
package com.google.android.gms.ads.d;

import android.os.Bundle;
import android.view.View;

import c.c.b.b.c.yk;

@yk
public abstract class i
{
    protected boolean b;
    protected boolean a;
    protected Bundle c;
    
    public i() {
        super();
        this.c = new Bundle();
        this.b = false;
        this.a = false;
    }
    
    /**
     * Returns the field itself, so callers change the stored Bundle directly.
     */
    public final Bundle a() {
        return this.c;
    }
    
    public void a(final View view) {
    }
    
    /**
     * Writes field b, which b() returns; b(boolean) instead writes field a, which c() returns.
     */
    public final void a(final boolean value) {
        this.b = value;
    }
    
    public void b(final View view) {
    }
    
    public final void b(final boolean value) {
        this.a = value;
    }
    
    public final boolean b() {
        return this.b;
    }
    
    public void c(final View view) {
    }
    
    public final boolean c() {
        return this.a;
    }
    
    public void d() {
    }
}
