// Stand-in for the play-services marker annotation on the first commit's ad classes.
package c.c.b.b.c;

public @interface yk {
}
