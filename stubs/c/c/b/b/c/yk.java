// Stand-in for the play-services marker annotation that its ad classes carry.
package c.c.b.b.c;

public @interface yk {
}
