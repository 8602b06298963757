/*
 * Stand-in for the letter-avatar library's colour palette, called under its obfuscated name com.a.a.a.a:
 * the static field a is the palette, a() picks one of its colours at random.
 */
package com.a.a.a;

import java.util.Random;

public class a {
    public static final a a = new a();

    private final int[] colors = {0xFFE57373, 0xFFF06292, 0xFFBA68C8, 0xFF7986CB, 0xFF4FC3F7, 0xFF4DB6AC, 0xFF81C784, 0xFFFFB74D, 0xFFA1887F};
    private final Random random = new Random();

    public int a() {
        return colors[random.nextInt(colors.length)];
    }
}
