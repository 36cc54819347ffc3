/*
 * Draws two grades once at class load: highGrade in 91–98 and lowGrade in 80–88.
 */
package app.oneopt;

import java.util.Random;

public final class RandomConstants {

    public static final Random random = new Random();
    public static final int highGrade = random.nextInt(8) + 91;
    public static final int lowGrade = random.nextInt(9) + 80;

	public RandomConstants() {}
}
